/*
 * Builds the prices screen in code with Anko view factories. The root is a RelativeLayout that
 * fills its parent and uses the window background colour. On a large screen the root holds a
 * ViewPager whose PagerTransformer offsets depend on orientation. Otherwise it holds a toolbar
 * with a refreshing navigation icon and a title, a padded RecyclerView with dividers placed below
 * the toolbar, and a thin shadow strip. The finished root is attached to parent and returned.
 */
package app.prices;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public final class PricesLayout implements AnkoComponent, AnkoLogger {
    @Override
    public View createView(AnkoContext parent) {
        // A null parent throws before any view is built.
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "ui");
            throw null;
        }
        // The root RelativeLayout comes from Anko's factory, which builds a _RelativeLayout
        // subclass. That is why the cast two lines below succeeds.
        final Function1<Context, _RelativeLayout> rootFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        // A ViewGroup parent supplies its own context; any other parent is cast to AnkoContextImpl and
        // its ctx is used.
        Context context = parent instanceof ViewGroup ? ((ViewGroup) parent).getContext() : ((AnkoContextImpl) parent).getCtx();
        // A null context throws, because no view can be built without one.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View view = rootFactory.invoke(context);
        _RelativeLayout rootLayout = (_RelativeLayout) view;
        // The root fills its parent in both width and height, whichever layout branch follows.
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewUtils.setBackgroundColorRes(rootLayout, R.color.window_background);
        // From here on, parent is cast to AnkoContextImpl without a check. Both branches and the
        // navigation listener therefore require parent to be an AnkoContextImpl, even when it is
        // also a ViewGroup.
        AnkoContextImpl uiImpl = (AnkoContextImpl) parent;

        // Either a pager of price cards, or a toolbar above a prices list.
        if (ViewUtils.isLargeScreen(uiImpl.getCtx())) {
            // The pager is built from the root's context, so it shares the root's theme.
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
            // Keeping two pages on each side attached lets the transformer position the
            // neighbouring cards that peek in on both sides.
            pager.setOffscreenPageLimit(2);
            ViewPager.PageTransformer transformer = null;
            Resources resources = uiImpl.getCtx().getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "ctx.resources");

            Configuration configuration = resources.getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "ctx.resources.configuration");
            // Orientation is read from the current configuration each time the view is built, so
            // the margins below follow the device's orientation at build time.
            boolean land = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;


            // The margin is 64 in landscape and 16 in portrait, so offsetStart goes through
            // ViewUtils.dip with 80 or 32.
            int pagerOffsetMargin = land ? 64 : 16;
            Context offsetStartContext = pager.getContext();
            Intrinsics.checkNotNullExpressionValue(offsetStartContext, "context");
            float offsetStart = ViewUtils.dip(offsetStartContext, 16 + pagerOffsetMargin);

            // The side margin doubles that value to 128 or 32, so offsetEnd goes through
            // ViewUtils.dip with 144 in landscape or 48 in portrait.
            int pagerSideMargin = (land ? 64 : 16) * 2;
            Context offsetEndContext = pager.getContext();
            Intrinsics.checkNotNullExpressionValue(offsetEndContext, "context");
            float offsetEnd = ViewUtils.dip(offsetEndContext, 16 + pagerSideMargin);
            transformer = new PagerTransformer(offsetStart, offsetEnd);
            // Passing false keeps the pager's normal child drawing order while the transformer is
            // applied.
            pager.setPageTransformer(false, transformer);
            if (pagerView == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
            // The pager is added first and gets its RelativeLayout rules afterwards. The rules
            // take effect at the next layout pass.
            rootLayout.addView(pagerView);
            // alignWithParent makes the parent the anchor for ABOVE whenever currency_list cannot
            // be found.
            android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The pager is pinned to the top, and its WRAP_CONTENT height lets its content set how
            // tall it is.
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.alignWithParent = true;
            params.addRule(RelativeLayout.ABOVE, R.id.currency_list);
            pagerView.setLayoutParams(params);
        } else {
            // The toolbar branch builds three views in order: the toolbar with its title, the
            // list, and the shadow strip. The list and shadow refer to the toolbar by id.
            final Function1<Context, _Toolbar> toolbarFactory = $$Anko$Factories$AppcompatV7ViewGroup.INSTANCE.getTOOLBAR();
            Context toolbarManagerContext = rootLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(toolbarManagerContext, "manager.context");
            if (toolbarManagerContext == null) {
                Intrinsics.checkNotNullParameter(null, "ctx");
                throw null;
            }
            final View toolbarRaw = toolbarFactory.invoke(toolbarManagerContext);
            _Toolbar toolbar = (_Toolbar) toolbarRaw;
            // The list and the shadow are placed with BELOW R.id.toolbar, so changing this id
            // would detach them from the toolbar.
            toolbar.setId(R.id.toolbar);
            toolbar.setBackgroundResource(R.drawable.toolbar_background);
            toolbar.setNavigationIcon(R.drawable.ic_menu_24dp);
            // Tapping the navigation icon refreshes the screen that owns parent.
            toolbar.setNavigationOnClickListener(new NavigationClickListener(parent));
            // A zero inset puts the title directly after the navigation icon, with no extra gap.
            toolbar.setContentInsetStartWithNavigation(0);


            Context titleBaseContext = toolbar.getContext();
            Intrinsics.checkNotNullExpressionValue(titleBaseContext, "manager.context");
            if (titleBaseContext == null) {
                Intrinsics.checkNotNullParameter(null, "ctx");
                throw null;
            }

            // The title's text appearance comes from ToolbarTitle, which is applied through a
            // themed context.
            final int styleResId = R.style.ToolbarTitle;
            // titleBaseContext is used as is only when its field a already equals styleResId; otherwise it
            // is wrapped with styleResId.
            AppCompatTextView textView = new AppCompatTextView(titleBaseContext instanceof AnkoContextThemeWrapper && ((AnkoContextThemeWrapper) titleBaseContext).theme == styleResId ? titleBaseContext : new AnkoContextThemeWrapper(titleBaseContext, styleResId));
            textView.setId(R.id.title);
            // The title is a child TextView instead of the toolbar's built-in title, so that its
            // style, gravity and padding can be controlled.
            textView.setText(R.string.prices);
            // CENTER_VERTICAL makes the text sit mid-height in a title that fills the
            // toolbar height (WRAP_CONTENT, MATCH_PARENT below).
            textView.setGravity(Gravity.CENTER_VERTICAL);
            Context titlePaddingContext = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(titlePaddingContext, "context");
            // Padding of 16, converted by ViewUtils.dip, sits on both sides of the title text.
            ViewUtils.setHorizontalPadding(textView, ViewUtils.dip(titlePaddingContext, 16));
            Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            toolbar.addView(textView);
            // Toolbar.LayoutParams are set after addView, so they replace any default params given
            // when the title was added.
            textView.setLayoutParams(layoutParams);
            if (toolbarRaw == null) {
                Intrinsics.checkNotNullParameter(null, "view");
                throw null;
            }
            rootLayout.addView(toolbarRaw);
            Context toolbarHeightContext = rootLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(toolbarHeightContext, "context");
            // The toolbar height is fixed at ViewUtils.dip of 56 and spans the full width.
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip(toolbarHeightContext, 56));
            toolbarRaw.setLayoutParams(relativeParams);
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
            // A LinearLayoutManager built from only a context stacks rows vertically.
            pricesList.setLayoutManager(new LinearLayoutManager(uiImpl.getCtx()));

            Context listPaddingContext = pricesList.getContext();
            Intrinsics.checkNotNullExpressionValue(listPaddingContext, "context");
            // Padding of 8 on every side, converted once through ViewUtils.dip, is applied to all
            // four edges.
            int listPadding = ViewUtils.dip(listPaddingContext, 8);
            pricesList.setPadding(listPadding, listPadding, listPadding, listPadding);
            // With clipping off, rows scroll through the padding area instead of being cut off at
            // its edge. The padding then only adds space before the first row and after the last.
            pricesList.setClipToPadding(false);
            // The vertical divider draws the prices_divider drawable between rows.
            DividerItemDecoration divider = new DividerItemDecoration(uiImpl.getCtx(), DividerItemDecoration.VERTICAL);
            Drawable drawable = AppCompatResources.getDrawable(uiImpl.getCtx(), R.drawable.prices_divider);

            // If the divider drawable does not resolve, the else branch throws. In that case the
            // list and the shadow are never added to the root.
            if (drawable != null) {
                divider.setDrawable(drawable);
                pricesList.addItemDecoration(divider);
                if (listRaw == null) {
                    Intrinsics.checkNotNullParameter(null, "view");
                    throw null;
                }

                // The list is added after the toolbar, so it is drawn above the toolbar where the
                // two overlap.
                rootLayout.addView(listRaw);

                relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                relativeParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                // With BELOW toolbar these rules stretch the list between toolbar and bottom edge
                // despite the WRAP_CONTENT sizes.
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                listRaw.setLayoutParams(relativeParams);
                // The shadow is a plain View whose only content is the toolbar_shadow background.
                final Function1<Context, View> shadowFactory = $$Anko$Factories$Sdk27View.INSTANCE.getVIEW();
                Context shadowContext = rootLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(shadowContext, "manager.context");
                if (shadowContext == null) {
                    Intrinsics.checkNotNullParameter(null, "ctx");
                    throw null;
                }

                final View shadowView = shadowFactory.invoke(shadowContext);
                ViewUtils.setBackgroundRes(shadowView, R.drawable.toolbar_shadow);

                // The shadow is added after the list. A ViewGroup draws its children in the order
                // they were added, so this 3-unit strip appears over the top of the list instead
                // of being hidden by it.
                rootLayout.addView(shadowView);
                shadowContext = rootLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(shadowContext, "context");
                // The shadow height is ViewUtils.dip of 3 across the full width, and it sits just
                // below the toolbar.
                RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip(shadowContext, 3));
                shadowParams.addRule(RelativeLayout.BELOW, R.id.toolbar);
                shadowView.setLayoutParams(shadowParams);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        // The root must exist before it is attached, or this throws.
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
        // Returns the same root that was just attached, so the caller gets the whole built tree.
        return rootLayout;
    }
}
