package app.prices;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.remote.ViewUtils;

import com.lifetimevpn.secure.R;

import j.b.p.y;
import j.v.d.h_2;

import o.v.c.i_2;

import s.a.a.t_2;

/**
 * Builds the prices screen: a full-size root with the window background, holding either a card
 * pager or a toolbar, prices list and shadow, then attaches the root to parent and returns it.
 */
public final class PricesLayout implements s.a.a.e, s.a.a.i_2 {
    @Override
    public View a(s.a.a.f parent) {
        // A null parent ends the build with a throw before any view is created.
        if (parent == null) {
            i_2.a("ui");
            throw null;
        }
        final o.v.b.b<Context, t_2> rootFactory = s.a.a.c.h.d();
        // A ViewGroup parent supplies its own context; any other parent is cast to s.a.a.g_2 and
        // its field b is used.
        Context context = parent instanceof ViewGroup ? ((ViewGroup) parent).getContext() : ((s.a.a.g_2) parent).b;
        if (context == null) {
            i_2.a("ctx");
            throw null;
        }
        View view = rootFactory.a(context);
        t_2 rootLayout = (t_2) view;
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        ViewUtils.setBackgroundColorRes(rootLayout, R.color.window_background);
        s.a.a.g_2 uiImpl = (s.a.a.g_2) parent;

        // Either a pager of price cards, or a toolbar above a prices list.
        if (ViewUtils.isLargeScreen(uiImpl.b)) {
            final o.v.b.b<Context, s.a.a.f0.a.d> pagerFactory = s.a.a.f0.a.b.c.b();
            Context pagerManagerContext = rootLayout.getContext();
            i_2.a(pagerManagerContext, "manager.context");
            if (pagerManagerContext == null) {
                i_2.a("ctx");
                throw null;
            }
            final View pagerView = pagerFactory.a(pagerManagerContext);
            s.a.a.f0.a.d pager = (s.a.a.f0.a.d) pagerView;
            pager.setId(R.id.pager);
            // Retains two pages on each side of the current one, so the neighbours the transformer
            // shifts into view already exist.
            pager.setOffscreenPageLimit(2);
            ViewPager.PageTransformer transformer = null;
            Resources resources = uiImpl.b.getResources();
            i_2.a(resources, "ctx.resources");

            Configuration configuration = resources.getConfiguration();
            i_2.a(configuration, "ctx.resources.configuration");
            boolean land = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? true : false;


            // Worked values: landscape passes 16 + 64 = 80 for offsetStart and 16 + 128 = 144 for
            // offsetEnd; portrait passes 32 and 48.
            int pagerOffsetMargin = (land ? 64 : 16) * 1;
            Context offsetStartContext = pager.getContext();
            i_2.a(offsetStartContext, "context");
            float offsetStart = ViewUtils.dip(offsetStartContext, 16 + pagerOffsetMargin);

            int pagerSideMargin = (land ? 64 : 16) * 2;
            Context offsetEndContext = pager.getContext();
            i_2.a(offsetEndContext, "context");
            float offsetEnd = ViewUtils.dip(offsetEndContext, 16 + pagerSideMargin);
            transformer = new PagerTransformer(offsetStart, offsetEnd);
            pager.setPageTransformer(false, transformer);
            if (pagerView == null) {
                i_2.a("view");
                throw null;
            }
            rootLayout.addView(((ViewPager) pagerView));
            View pagerLayoutView = (ViewPager) pagerView;
            int w = -1;
            int h = -2;
            // Rule 10 is ALIGN_PARENT_TOP; alignWithParent makes the parent the anchor for ABOVE
            // whenever currency_list cannot be found.
            int gravity = 10;
            android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            params.addRule(gravity);
            params.alignWithParent = true;
            params.addRule(RelativeLayout.ABOVE, R.id.currency_list);
            pagerLayoutView.setLayoutParams(params);
        } else {
            final o.v.b.b<Context, s.a.a.x.a.b> toolbarFactory = s.a.a.x.a.a.b.a();
            Context toolbarManagerContext = rootLayout.getContext();
            i_2.a(toolbarManagerContext, "manager.context");
            if (toolbarManagerContext == null) {
                i_2.a("ctx");
                throw null;
            }
            final View toolbarRaw = toolbarFactory.a(toolbarManagerContext);
            s.a.a.x.a.b toolbar = (s.a.a.x.a.b) toolbarRaw;
            toolbar.setId(R.id.toolbar);
            toolbar.setBackgroundResource(R.drawable.toolbar_background);
            toolbar.setNavigationIcon(R.drawable.ic_menu_24dp);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(parent));
            // Zero removes the extra gap between the navigation icon and the title.
            toolbar.setContentInsetStartWithNavigation(0);


            Context titleBaseContext = toolbar.getContext();
            i_2.a(titleBaseContext, "manager.context");
            if (titleBaseContext == null) {
                i_2.a("ctx");
                throw null;
            }

            final int styleResId = R.style.ToolbarTitle;
            // titleBaseContext is used as is only when its field a already equals styleResId; otherwise it
            // is wrapped with styleResId.
            y textView = new y(titleBaseContext instanceof s.a.a.c0.a.a_2 && ((s.a.a.c0.a.a_2) titleBaseContext).a == styleResId ? titleBaseContext : new s.a.a.c0.a.a_2(titleBaseContext, styleResId));
            textView.setId(R.id.title);
            textView.setText(R.string.prices);
            // Gravity 16 is CENTER_VERTICAL, so the text sits mid-height in a title that fills the
            // toolbar height (-2, -1 below).
            textView.setGravity(16);
            Context titlePaddingContext = textView.getContext();
            i_2.a(titlePaddingContext, "context");
            ViewUtils.setHorizontalPadding(textView, ViewUtils.dip(titlePaddingContext, 16));
            final y titleView = textView;
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(-2, -1);
            toolbar.addView(titleView);
            titleView.setLayoutParams(layoutParams);
            if (toolbarRaw == null) {
                i_2.a("view");
                throw null;
            }
            rootLayout.addView(((Toolbar) toolbarRaw));
            View toolbarView = (Toolbar) toolbarRaw;
            Context toolbarHeightContext = rootLayout.getContext();
            i_2.a(toolbarHeightContext, "context");
            int w = -1;
            int h = ViewUtils.dip(toolbarHeightContext, 56);
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(w, h);
            toolbarView.setLayoutParams(relativeParams);
            final o.v.b.b<Context, s.a.a.d0.a.b> listFactory = s.a.a.d0.a.a.b.a();
            Context listManagerContext = rootLayout.getContext();
            i_2.a(listManagerContext, "manager.context");
            if (listManagerContext == null) {
                i_2.a("ctx");
                throw null;
            }


            final View listRaw = listFactory.a(listManagerContext);
            s.a.a.d0.a.b pricesList = (s.a.a.d0.a.b) listRaw;

            pricesList.setId(R.id.prices);
            pricesList.setLayoutManager(new LinearLayoutManager(uiImpl.b));

            Context listPaddingContext = pricesList.getContext();
            i_2.a(listPaddingContext, "context");
            int listPadding = ViewUtils.dip(listPaddingContext, 8);
            // The same padding on every side; with clipping off, items scroll through the padding
            // instead of being cut at its edge.
            pricesList.setPadding(listPadding, listPadding, listPadding, listPadding);
            boolean clipToPadding = false;
            pricesList.setClipToPadding(clipToPadding);
            h_2 divider = new h_2(uiImpl.b, 1);
            Drawable drawable = j.b.l.a.a.c(uiImpl.b, R.drawable.prices_divider);

            // If the divider drawable cannot be resolved, the build throws here and neither the
            // list nor the shadow is added.
            if (drawable != null) {
                divider.a(drawable);
                pricesList.addItemDecoration(divider);
                if (listRaw == null) {
                    i_2.a("view");
                    throw null;
                }

                rootLayout.addView(((RecyclerView) listRaw));
                View listView = (RecyclerView) listRaw;
                w = -2;
                h = -2;

                relativeParams = new RelativeLayout.LayoutParams(w, h);
                relativeParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                // Rules 12, 9 and 11 are ALIGN_PARENT_BOTTOM, LEFT and RIGHT; with BELOW toolbar
                // they stretch the list between toolbar and bottom edge despite the -2 sizes.
                int gravity = 12;
                relativeParams.addRule(gravity);
                gravity = 9;
                relativeParams.addRule(gravity);
                gravity = 11;
                relativeParams.addRule(gravity);
                listView.setLayoutParams(relativeParams);
                final o.v.b.b<Context, View> shadowFactory = s.a.a.b.i.g();
                Context shadowContext = rootLayout.getContext();
                i_2.a(shadowContext, "manager.context");
                if (shadowContext == null) {
                    i_2.a("ctx");
                    throw null;
                }

                final View shadowView = shadowFactory.a(shadowContext);
                ViewUtils.setBackgroundRes(shadowView, R.drawable.toolbar_shadow);

                // Added after the list so it is drawn over the list's top edge; both start
                // directly below the toolbar.
                rootLayout.addView(shadowView);
                View shadowLayoutView = shadowView;
                shadowContext = rootLayout.getContext();
                i_2.a(shadowContext, "context");
                w = -1;
                h = ViewUtils.dip(shadowContext, 3);
                RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(w, h);
                shadowParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                shadowLayoutView.setLayoutParams(shadowParams);
            } else {
                i_2.a();
                throw null;
            }
        }

        if (view == null) {
            i_2.a("view");
            throw null;
        }

        // A ViewGroup parent takes the root directly; any other parent goes through
        // s.a.a.f.addView with null as the second argument.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).addView(view);
        } else {
            ((s.a.a.f) parent).addView(view, null);
        }
        return rootLayout;
    }
}
