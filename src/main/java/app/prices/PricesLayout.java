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

import org.jetbrains.anko.$$Anko$Factories$Sdk27View;
import org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko._RelativeLayout;
import org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7ViewGroup;
import org.jetbrains.anko.appcompat.v7._Toolbar;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.recyclerview.v7.$$Anko$Factories$RecyclerviewV7ViewGroup;
import org.jetbrains.anko.recyclerview.v7._RecyclerView;
import org.jetbrains.anko.support.v4.$$Anko$Factories$SupportV4ViewGroup;
import org.jetbrains.anko.support.v4._ViewPager;

/**
 * Builds the prices screen: a full-size root with the window background, holding either a card
 * pager or a toolbar, prices list and shadow, then attaches the root to parent and returns it.
 */
public final class PricesLayout implements AnkoComponent, AnkoLogger {
    @Override
    public View createView(AnkoContext parent) {
        // A null parent ends the build with a throw before any view is created.
        if (parent == null) {
            i_2.a("ui");
            throw null;
        }
        final o.v.b.b<Context, _RelativeLayout> rootFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        // A ViewGroup parent supplies its own context; any other parent is cast to AnkoContextImpl and
        // its ctx is used.
        Context context = parent instanceof ViewGroup ? ((ViewGroup) parent).getContext() : ((AnkoContextImpl) parent).getCtx();
        if (context == null) {
            i_2.a("ctx");
            throw null;
        }
        View view = rootFactory.a(context);
        _RelativeLayout rootLayout = (_RelativeLayout) view;
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        ViewUtils.a(rootLayout, R.color.window_background);
        AnkoContextImpl holoder = (AnkoContextImpl) parent;

        // Either a pager of price cards, or a toolbar above a prices list.
        if (ViewUtils.e(holoder.getCtx())) {
            final o.v.b.b<Context, _ViewPager> pagerFactory = $$Anko$Factories$SupportV4ViewGroup.INSTANCE.getVIEW_PAGER();
            Context context1 = rootLayout.getContext();
            i_2.a(context1, "manager.context");
            if (context1 == null) {
                i_2.a("ctx");
                throw null;
            }
            final View view2 = pagerFactory.a(context1);
            _ViewPager pager = (_ViewPager) view2;
            pager.setId(R.id.pager);
            // Retains two pages on each side of the current one, so the neighbours the transformer
            // shifts into view already exist.
            pager.setOffscreenPageLimit(2);
            ViewPager.PageTransformer transformer = null;
            Resources resources = holoder.getCtx().getResources();
            i_2.a(resources, "ctx.resources");

            Configuration configuration = resources.getConfiguration();
            i_2.a(configuration, "ctx.resources.configuration");
            boolean land = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? true : false;


            // Worked values: landscape passes 16 + 64 = 80 for offsetStart and 16 + 128 = 144 for
            // offsetEnd; portrait passes 32 and 48.
            int pagerOffsetMargin = (land ? 64 : 16) * 1;
            Context context2 = pager.getContext();
            i_2.a(context2, "context");
            float offsetStart = ViewUtils.a(context2, 16 + pagerOffsetMargin);

            int pagerSideMargin = (land ? 64 : 16) * 2;
            Context context3 = pager.getContext();
            i_2.a(context3, "context");
            float offsetEnd = ViewUtils.a(context3, 16 + pagerSideMargin);
            transformer = new PagerTransformer(offsetStart, offsetEnd);
            pager.setPageTransformer(false, transformer);
            if (view2 == null) {
                i_2.a("view");
                throw null;
            }
            rootLayout.addView(((ViewPager) view2));
            View view1 = (ViewPager) view2;
            int w = -1;
            int h = -2;
            // Rule 10 is ALIGN_PARENT_TOP; alignWithParent makes the parent the anchor for ABOVE
            // whenever currency_list cannot be found.
            int gravity = 10;
            android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            params.addRule(gravity);
            params.alignWithParent = true;
            params.addRule(RelativeLayout.ABOVE, R.id.currency_list);
            view1.setLayoutParams(params);
        } else {
            final o.v.b.b<Context, _Toolbar> toolbarFactory = $$Anko$Factories$AppcompatV7ViewGroup.INSTANCE.getTOOLBAR();
            Context context1 = rootLayout.getContext();
            i_2.a(context1, "manager.context");
            if (context1 == null) {
                i_2.a("ctx");
                throw null;
            }
            final View view2 = toolbarFactory.a(context1);
            _Toolbar toolbar = (_Toolbar) view2;
            toolbar.setId(R.id.toolbar);
            toolbar.setBackgroundResource(R.drawable.toolbar_background);
            toolbar.setNavigationIcon(R.drawable.ic_menu_24dp);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(parent));
            // Zero removes the extra gap between the navigation icon and the title.
            toolbar.setContentInsetStartWithNavigation(0);


            Context context4 = toolbar.getContext();
            i_2.a(context4, "manager.context");
            if (context4 == null) {
                i_2.a("ctx");
                throw null;
            }

            final int styleResId = R.style.ToolbarTitle;
            // context4 is used as is only when its field a already equals styleResId; otherwise it
            // is wrapped with styleResId.
            y textView = new y(context4 instanceof AnkoContextThemeWrapper && ((AnkoContextThemeWrapper) context4).theme == styleResId ? context4 : new AnkoContextThemeWrapper(context4, styleResId));
            textView.setId(R.id.title);
            textView.setText(R.string.prices);
            // Gravity 16 is CENTER_VERTICAL, so the text sits mid-height in a title that fills the
            // toolbar height (-2, -1 below).
            textView.setGravity(16);
            Context context5 = textView.getContext();
            i_2.a(context5, "context");
            ViewUtils.d(textView, ViewUtils.a(context5, 16));
            final y textView2 = textView;
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(-2, -1);
            toolbar.addView(textView2);
            textView2.setLayoutParams(layoutParams);
            if (view2 == null) {
                i_2.a("view");
                throw null;
            }
            rootLayout.addView(((Toolbar) view2));
            View toolbarView = (Toolbar) view2;
            Context context7 = rootLayout.getContext();
            i_2.a(context7, "context");
            int w = -1;
            int h = ViewUtils.a(context7, 56);
            RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(w, h);
            toolbarView.setLayoutParams(lparams);
            final o.v.b.b<Context, _RecyclerView> listFactory = $$Anko$Factories$RecyclerviewV7ViewGroup.INSTANCE.getRECYCLER_VIEW();
            Context context6 = rootLayout.getContext();
            i_2.a(context6, "manager.context");
            if (context6 == null) {
                i_2.a("ctx");
                throw null;
            }


            final View view3 = listFactory.a(context6);
            _RecyclerView pricesList = (_RecyclerView) view3;

            pricesList.setId(R.id.prices);
            pricesList.setLayoutManager(new LinearLayoutManager(holoder.getCtx()));

            Context context3 = pricesList.getContext();
            i_2.a(context3, "context");
            int dp = ViewUtils.a(context3, 8);
            // The same padding on every side; with clipping off, items scroll through the padding
            // instead of being cut at its edge.
            pricesList.setPadding(dp, dp, dp, dp);
            boolean clipToPadding = false;
            pricesList.setClipToPadding(clipToPadding);
            h_2 divider = new h_2(holoder.getCtx(), 1);
            Drawable drawable = j.b.l.a.a.c(holoder.getCtx(), R.drawable.prices_divider);

            // If the divider drawable cannot be resolved, the build throws here and neither the
            // list nor the shadow is added.
            if (drawable != null) {
                divider.a(drawable);
                pricesList.addItemDecoration(divider);
                if (view3 == null) {
                    i_2.a("view");
                    throw null;
                }

                rootLayout.addView(((RecyclerView) view3));
                View listView = (RecyclerView) view3;
                w = -2;
                h = -2;

                lparams = new RelativeLayout.LayoutParams(w, h);
                lparams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                // Rules 12, 9 and 11 are ALIGN_PARENT_BOTTOM, LEFT and RIGHT; with BELOW toolbar
                // they stretch the list between toolbar and bottom edge despite the -2 sizes.
                int gravity = 12;
                lparams.addRule(gravity);
                gravity = 9;
                lparams.addRule(gravity);
                gravity = 11;
                lparams.addRule(gravity);
                listView.setLayoutParams(lparams);
                final o.v.b.b<Context, View> shadowFactory = $$Anko$Factories$Sdk27View.INSTANCE.getVIEW();
                Context context2 = rootLayout.getContext();
                i_2.a(context2, "manager.context");
                if (context2 == null) {
                    i_2.a("ctx");
                    throw null;
                }

                final View shadowView = shadowFactory.a(context2);
                ViewUtils.b(shadowView, R.drawable.toolbar_shadow);

                // Added after the list so it is drawn over the list's top edge; both start
                // directly below the toolbar.
                rootLayout.addView(shadowView);
                View view1 = shadowView;
                context2 = rootLayout.getContext();
                i_2.a(context2, "context");
                w = -1;
                h = ViewUtils.a(context2, 3);
                RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(w, h);
                shadowParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                view1.setLayoutParams(shadowParams);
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
        // AnkoContext.addView with null as the second argument.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).addView(view);
        } else {
            ((AnkoContext) parent).addView(view, null);
        }
        return rootLayout;
    }
}
