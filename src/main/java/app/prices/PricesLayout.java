package app.prices;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.remote.ViewUtils;

import com.lifetimevpn.secure.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
            Intrinsics.checkNotNullParameter(null, "ui");
            throw null;
        }
        final Function1<Context, _RelativeLayout> rootFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        // A ViewGroup parent supplies its own context; any other parent is cast to AnkoContextImpl and
        // its ctx is used.
        Context context = parent instanceof ViewGroup ? ((ViewGroup) parent).getContext() : ((AnkoContextImpl) parent).getCtx();
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View view = rootFactory.invoke(context);
        _RelativeLayout rootLayout = (_RelativeLayout) view;
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        ViewUtils.setBackgroundColorRes(rootLayout, R.color.window_background);
        AnkoContextImpl uiImpl = (AnkoContextImpl) parent;

        // Either a pager of price cards, or a toolbar above a prices list.
        if (ViewUtils.isLargeScreen(uiImpl.getCtx())) {
            final Function1<Context, _ViewPager> pagerFactory = $$Anko$Factories$SupportV4ViewGroup.INSTANCE.getVIEW_PAGER();
            Context pagerManagerContext = rootLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(pagerManagerContext, "manager.context");
            if (pagerManagerContext == null) {
                Intrinsics.checkNotNullParameter(null, "ctx");
                throw null;
            }
            final View pagerView = pagerFactory.invoke(pagerManagerContext);
            _ViewPager pager = (_ViewPager) pagerView;
            pager.setId(R.id.pager);
            // Retains two pages on each side of the current one, so the neighbours the transformer
            // shifts into view already exist.
            pager.setOffscreenPageLimit(2);
            ViewPager.PageTransformer transformer = null;
            Resources resources = uiImpl.getCtx().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "ctx.resources");

            Configuration configuration = resources.getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "ctx.resources.configuration");
            boolean land = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? true : false;


            // Worked values: landscape passes 16 + 64 = 80 for offsetStart and 16 + 128 = 144 for
            // offsetEnd; portrait passes 32 and 48.
            int pagerOffsetMargin = (land ? 64 : 16) * 1;
            Context offsetStartContext = pager.getContext();
            Intrinsics.checkNotNullExpressionValue(offsetStartContext, "context");
            float offsetStart = ViewUtils.dip(offsetStartContext, 16 + pagerOffsetMargin);

            int pagerSideMargin = (land ? 64 : 16) * 2;
            Context offsetEndContext = pager.getContext();
            Intrinsics.checkNotNullExpressionValue(offsetEndContext, "context");
            float offsetEnd = ViewUtils.dip(offsetEndContext, 16 + pagerSideMargin);
            transformer = new PagerTransformer(offsetStart, offsetEnd);
            pager.setPageTransformer(false, transformer);
            if (pagerView == null) {
                Intrinsics.checkNotNullParameter(null, "view");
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
            final Function1<Context, _Toolbar> toolbarFactory = $$Anko$Factories$AppcompatV7ViewGroup.INSTANCE.getTOOLBAR();
            Context toolbarManagerContext = rootLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(toolbarManagerContext, "manager.context");
            if (toolbarManagerContext == null) {
                Intrinsics.checkNotNullParameter(null, "ctx");
                throw null;
            }
            final View toolbarRaw = toolbarFactory.invoke(toolbarManagerContext);
            _Toolbar toolbar = (_Toolbar) toolbarRaw;
            toolbar.setId(R.id.toolbar);
            toolbar.setBackgroundResource(R.drawable.toolbar_background);
            toolbar.setNavigationIcon(R.drawable.ic_menu_24dp);
            toolbar.setNavigationOnClickListener(new NavigationClickListener(parent));
            // Zero removes the extra gap between the navigation icon and the title.
            toolbar.setContentInsetStartWithNavigation(0);


            Context titleBaseContext = toolbar.getContext();
            Intrinsics.checkNotNullExpressionValue(titleBaseContext, "manager.context");
            if (titleBaseContext == null) {
                Intrinsics.checkNotNullParameter(null, "ctx");
                throw null;
            }

            final int styleResId = R.style.ToolbarTitle;
            // titleBaseContext is used as is only when its field a already equals styleResId; otherwise it
            // is wrapped with styleResId.
            AppCompatTextView textView = new AppCompatTextView(titleBaseContext instanceof AnkoContextThemeWrapper && ((AnkoContextThemeWrapper) titleBaseContext).theme == styleResId ? titleBaseContext : new AnkoContextThemeWrapper(titleBaseContext, styleResId));
            textView.setId(R.id.title);
            textView.setText(R.string.prices);
            // Gravity 16 is CENTER_VERTICAL, so the text sits mid-height in a title that fills the
            // toolbar height (-2, -1 below).
            textView.setGravity(16);
            Context titlePaddingContext = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(titlePaddingContext, "context");
            ViewUtils.setHorizontalPadding(textView, ViewUtils.dip(titlePaddingContext, 16));
            final AppCompatTextView titleView = textView;
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(-2, -1);
            toolbar.addView(titleView);
            titleView.setLayoutParams(layoutParams);
            if (toolbarRaw == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
            rootLayout.addView(((Toolbar) toolbarRaw));
            View toolbarView = (Toolbar) toolbarRaw;
            Context toolbarHeightContext = rootLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(toolbarHeightContext, "context");
            int w = -1;
            int h = ViewUtils.dip(toolbarHeightContext, 56);
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(w, h);
            toolbarView.setLayoutParams(relativeParams);
            final Function1<Context, _RecyclerView> listFactory = $$Anko$Factories$RecyclerviewV7ViewGroup.INSTANCE.getRECYCLER_VIEW();
            Context listManagerContext = rootLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(listManagerContext, "manager.context");
            if (listManagerContext == null) {
                Intrinsics.checkNotNullParameter(null, "ctx");
                throw null;
            }


            final View listRaw = listFactory.invoke(listManagerContext);
            _RecyclerView pricesList = (_RecyclerView) listRaw;

            pricesList.setId(R.id.prices);
            pricesList.setLayoutManager(new LinearLayoutManager(uiImpl.getCtx()));

            Context listPaddingContext = pricesList.getContext();
            Intrinsics.checkNotNullExpressionValue(listPaddingContext, "context");
            int listPadding = ViewUtils.dip(listPaddingContext, 8);
            // The same padding on every side; with clipping off, items scroll through the padding
            // instead of being cut at its edge.
            pricesList.setPadding(listPadding, listPadding, listPadding, listPadding);
            boolean clipToPadding = false;
            pricesList.setClipToPadding(clipToPadding);
            DividerItemDecoration divider = new DividerItemDecoration(uiImpl.getCtx(), 1);
            Drawable drawable = AppCompatResources.getDrawable(uiImpl.getCtx(), R.drawable.prices_divider);

            // If the divider drawable cannot be resolved, the build throws here and neither the
            // list nor the shadow is added.
            if (drawable != null) {
                divider.setDrawable(drawable);
                pricesList.addItemDecoration(divider);
                if (listRaw == null) {
                    Intrinsics.checkNotNullParameter(null, "view");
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
                final Function1<Context, View> shadowFactory = $$Anko$Factories$Sdk27View.INSTANCE.getVIEW();
                Context shadowContext = rootLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(shadowContext, "manager.context");
                if (shadowContext == null) {
                    Intrinsics.checkNotNullParameter(null, "ctx");
                    throw null;
                }

                final View shadowView = shadowFactory.invoke(shadowContext);
                ViewUtils.setBackgroundRes(shadowView, R.drawable.toolbar_shadow);

                // Added after the list so it is drawn over the list's top edge; both start
                // directly below the toolbar.
                rootLayout.addView(shadowView);
                View shadowLayoutView = shadowView;
                shadowContext = rootLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(shadowContext, "context");
                w = -1;
                h = ViewUtils.dip(shadowContext, 3);
                RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(w, h);
                shadowParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                shadowLayoutView.setLayoutParams(shadowParams);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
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
