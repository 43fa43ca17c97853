/*
 * Builds the About screen's view tree in code and attaches it to the given Anko context. A
 * full-size RelativeLayout root holds a cropped background image, a vertical app bar with the
 * logo, a thin patterned strip, a title and a summary. Each view after the app bar is placed by
 * layout rules keyed on earlier views' ids. On large screens the app bar gets padding and no
 * toolbar, and the strip is hidden. Otherwise the app bar gets a background drawable and a toolbar
 * whose navigation click reaches the context owner's OnBackListener. The summary text is read from
 * Firebase Remote Config each time the view is built.
 */
package app.about;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lifetimevpn.secure.R;

import app.remote.ViewUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.$$Anko$Factories$Sdk27View;
import org.jetbrains.anko.appcompat.v7.$$Anko$Factories$AppcompatV7ViewGroup;
import org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup;
import org.jetbrains.anko.appcompat.v7._Toolbar;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;

/**
 * Builds the About screen layout.
 */
public final class AboutScreen implements AnkoComponent<AboutScreen.OnBackListener> {
    /**
     * The class holds no fields besides this one, so a single shared instance serves every caller;
     * each createView call builds a fresh, independent view tree.
     */
    public static final AboutScreen INSTANCE = new AboutScreen();

    /**
     * Each child is created from its parent's context, configured, added to its parent, and only
     * then given layout params. The finished root is attached to parent last and returned. The
     * owner of parent must implement OnBackListener for the toolbar's navigation click to work.
     */
    @Override
    public View createView(AnkoContext<? extends AboutScreen.OnBackListener> parent) {
        // A null parent is rejected before any view is built, because the parameter check throws.
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "ui");
            throw null;
        }

        Function1<Context, _RelativeLayout> rootFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getRELATIVE_LAYOUT();

        // The root's context comes from parent itself when it is a ViewGroup, or else from the
        // AnkoContextImpl's ctx. The same two-way lookup is repeated for every child below.
        Context rootContext;
        if (parent instanceof ViewGroup) {
            rootContext = ((ViewGroup) parent).getContext();
            Intrinsics.checkNotNullExpressionValue(rootContext, "manager.context");
        } else if (parent instanceof AnkoContext) {
            rootContext = ((AnkoContextImpl) parent).getCtx();
        } else {
            throw new AnkoException(parent + " is the wrong parent");
        }

        // rootLayout and rootView are the same object. The View-typed reference is the one
        // attached to parent and returned at the end.
        View rootLayout = rootFactory.invoke(rootContext);
        _RelativeLayout rootView = (_RelativeLayout) rootLayout;
        // Filling both dimensions makes the screen cover whatever container parent provides.
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Function1<Context, ImageView> backgroundFactory = $$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();

        Context backgroundContext;
        // rootView is a _RelativeLayout and therefore always a ViewGroup, so this first branch is
        // the one taken. The same holds for every later check on rootView, appBarLayout and
        // toolbar.
        if (rootView instanceof ViewGroup) {
            backgroundContext = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(backgroundContext, "manager.context");
        } else if (rootView instanceof AnkoContext) {
            backgroundContext = ((AnkoContextImpl) (Object) rootView).getCtx();
        } else {
            throw new AnkoException(rootView + " is the wrong parent");
        }

        View background = backgroundFactory.invoke(backgroundContext);
        ImageView backgroundImage = (ImageView) background;
        ViewUtils.setImageResource(backgroundImage, R.drawable.about_background);
        // CENTER_CROP scales the image to cover the whole view while keeping its aspect ratio, and
        // crops whatever overflows.
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (rootView instanceof ViewGroup) {
            rootView.addView(background);
        } else if (rootView instanceof AnkoContext) {
            rootView.addView(background, null);
        } else {
            throw new AnkoException(rootView + " is the wrong parent");
        }

        // Aligning to all four parent edges stretches the image to the root's full size despite
        // WRAP_CONTENT. Because it is added first, RelativeLayout draws it beneath every later
        // child.
        RelativeLayout.LayoutParams backgroundParams = (new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        backgroundParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        background.setLayoutParams(backgroundParams);

        Function1<Context, _LinearLayout> appBarFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getLINEAR_LAYOUT();

        Context appBarContext;
        if (rootView instanceof ViewGroup) {
            appBarContext = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(appBarContext, "manager.context");
        } else if (rootView instanceof AnkoContext) {
            appBarContext = ((AnkoContextImpl) (Object) rootView).getCtx();
        } else {
            throw new AnkoException(rootView + " is the wrong parent");
        }

        View appBar = appBarFactory.invoke(appBarContext);
        _LinearLayout appBarLayout = (_LinearLayout) appBar;
        // The pattern strip and the title anchor to app_bar through BELOW and ALIGN rules.
        // Changing this id breaks their placement.
        appBarLayout.setId(R.id.app_bar);
        // Vertical stacking puts the toolbar, when present, above the logo.
        appBarLayout.setOrientation(LinearLayout.VERTICAL);
        // A parent that is not an AnkoContextImpl fails here with a ClassCastException. Its ctx is the context
        // the three large-screen checks use, so those checks always agree.
        AnkoContextImpl uiImpl = (AnkoContextImpl) parent;
        // On large screens the app bar only gets padding: 16 dip on each side and 8 dip below,
        // each converted through the app bar's own context.
        if (ViewUtils.isLargeScreen(uiImpl.getCtx())) {
            Context horizontalPaddingContext = appBarLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(horizontalPaddingContext, "context");
            ViewUtils.setHorizontalPadding(appBarLayout, ViewUtils.dip(horizontalPaddingContext, 16));
            Context bottomPaddingContext = appBarLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(bottomPaddingContext, "context");
            ViewUtils.setBottomPadding(appBarLayout, ViewUtils.dip(bottomPaddingContext, 8));
        } else {
            // Small screens get a drawable behind the whole app bar and a toolbar above the logo.
            appBarLayout.setBackgroundResource(R.drawable.about);

            Function1<Context, _Toolbar> toolbarFactory = $$Anko$Factories$AppcompatV7ViewGroup.INSTANCE.getTOOLBAR();

            Context toolbarContext;
            if (appBarLayout instanceof ViewGroup) {
                toolbarContext = appBarLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(toolbarContext, "manager.context");
            } else if (appBarLayout instanceof AnkoContext) {
                toolbarContext = ((AnkoContextImpl) (Object) appBarLayout).getCtx();
            } else {
                throw new AnkoException(appBarLayout + " is the wrong parent");
            }

            View toolbarView = toolbarFactory.invoke(toolbarContext);
            _Toolbar toolbar = (_Toolbar) toolbarView;
            ViewUtils.setNavigationIconResource(toolbar, R.drawable.ic_menu_24dp);
            // Tapping the navigation icon calls onBack on the owner of parent.
            toolbar.setNavigationOnClickListener(new NavigationClickListener(parent));

            Context toolbarTitleBaseContext;
            if (toolbar instanceof ViewGroup) {
                toolbarTitleBaseContext = toolbar.getContext();
                Intrinsics.checkNotNullExpressionValue(toolbarTitleBaseContext, "manager.context");
            } else if (toolbar instanceof AnkoContext) {
                toolbarTitleBaseContext = ((AnkoContextImpl) (Object) toolbar).getCtx();
            } else {
                throw new AnkoException(toolbar + " is the wrong parent");
            }

            // Reuse the context when it already carries the title style
            Context toolbarTitleContext = toolbarTitleBaseContext instanceof AnkoContextThemeWrapper
                    && ((AnkoContextThemeWrapper) toolbarTitleBaseContext).theme == R.style.ToolbarTitle ? toolbarTitleBaseContext
                    : new AnkoContextThemeWrapper(toolbarTitleBaseContext, R.style.ToolbarTitle);

            // The themed context gives the title its ToolbarTitle style without setting any
            // attributes in code.
            TextView toolbarTitle = new AppCompatTextView(toolbarTitleContext);
            toolbarTitle.setText(R.string.about);

            if (toolbar instanceof ViewGroup) {
                // The title is placed inside the toolbar before the toolbar joins the app bar.
                toolbar.addView(toolbarTitle);
            } else if (toolbar instanceof AnkoContext) {
                toolbar.addView(toolbarTitle, null);
            } else {
                throw new AnkoException(toolbar + " is the wrong parent");
            }

            // The toolbar is added before the logo below, so it sits at the top of the vertical
            // app bar.
            if (appBarLayout instanceof ViewGroup) {
                appBarLayout.addView(toolbarView);
            } else if (appBarLayout instanceof AnkoContext) {
                appBarLayout.addView(toolbarView, null);
            } else {
                throw new AnkoException(appBarLayout + " is the wrong parent");
            }
        }

        // The logo is added on both screen sizes, after the toolbar when there is one.
        Function1<Context, ImageView> logoFactory = $$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();

        Context logoContext;
        if (appBarLayout instanceof ViewGroup) {
            logoContext = appBarLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(logoContext, "manager.context");
        } else if (appBarLayout instanceof AnkoContext) {
            logoContext = ((AnkoContextImpl) (Object) appBarLayout).getCtx();
        } else {
            throw new AnkoException(appBarLayout + " is the wrong parent");
        }

        View logo = logoFactory.invoke(logoContext);
        ViewUtils.setImageResource((ImageView) logo, R.drawable.logo_about);
        if (appBarLayout instanceof ViewGroup) {
            appBarLayout.addView(logo);
        } else if (appBarLayout instanceof AnkoContext) {
            appBarLayout.addView(logo, null);
        } else {
            throw new AnkoException(appBarLayout + " is the wrong parent");
        }

        LinearLayout.LayoutParams logoParams = (new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // CENTER_HORIZONTAL centres the logo across the vertical app bar.
        logoParams.gravity = Gravity.CENTER_HORIZONTAL;

        logo.setLayoutParams(logoParams);
        // The app bar is added after the background, so it draws on top of it.
        if (rootView instanceof ViewGroup) {
            rootView.addView(appBar);
        } else if (rootView instanceof AnkoContext) {
            rootView.addView(appBar, null);
        } else {
            throw new AnkoException(rootView + " is the wrong parent");
        }

        // The height is set again to WRAP_CONTENT, the same value the constructor already gave it.
        RelativeLayout.LayoutParams appBarParams = (new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        appBarParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Large screens keep the app bar only as wide as its content, and CENTER_HORIZONTAL
        // centres it. Small screens stretch it edge to edge. The title aligns its left and right
        // edges to the app bar, so this width also sets the width of the text column below.
        appBarParams.width = ViewUtils.isLargeScreen(uiImpl.getCtx()) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        appBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        appBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        appBar.setLayoutParams(appBarParams);

        Function1<Context, View> patternFactory = $$Anko$Factories$Sdk27View.INSTANCE.getVIEW();

        Context patternContext;
        if (rootView instanceof ViewGroup) {
            patternContext = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(patternContext, "manager.context");
        } else if (rootView instanceof AnkoContext) {
            patternContext = ((AnkoContextImpl) (Object) rootView).getCtx();
        } else {
            throw new AnkoException(rootView + " is the wrong parent");
        }

        View patternImage = patternFactory.invoke(patternContext);
        // The title uses this id as its BELOW anchor.
        patternImage.setId(R.id.pattern);
        patternImage.setBackgroundResource(R.drawable.transparent_snake_pattern);
        // INVISIBLE rather than GONE keeps the strip's 20 dip slot in the layout. The title
        // therefore keeps the same offset from the app bar on large screens.
        patternImage.setVisibility(ViewUtils.isLargeScreen(uiImpl.getCtx()) ? View.INVISIBLE : View.VISIBLE);
        // The pattern is drawn at 43 percent opacity over the background.
        patternImage.setAlpha(0.43F);

        if (rootView instanceof ViewGroup) {
            rootView.addView(patternImage);
        } else if (rootView instanceof AnkoContext) {
            rootView.addView(patternImage, null);
        } else {
            throw new AnkoException(rootView + " is the wrong parent");
        }

        Context patternHeightContext = rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(patternHeightContext, "context");
        // The strip's height is 20 dip, converted through the root's context. Its width matches
        // the root.
        int patternHeight = ViewUtils.dip(patternHeightContext, 20);
        RelativeLayout.LayoutParams patternParams = (new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, patternHeight));
        // BELOW places the strip directly under the app bar.
        patternParams.addRule(RelativeLayout.BELOW, R.id.app_bar);

        patternImage.setLayoutParams(patternParams);

        Context titleBaseContext;
        if (rootView instanceof ViewGroup) {
            titleBaseContext = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(titleBaseContext, "manager.context");
        } else if (rootView instanceof AnkoContext) {
            titleBaseContext = ((AnkoContextImpl) (Object) rootView).getCtx();
        } else {
            throw new AnkoException(rootView + " is the wrong parent");
        }

        // This is the same reuse check as for the toolbar title, written negated. A new AnkoContextThemeWrapper is
        // built unless the base already carries AboutTitle.
        Context titleContext = !(titleBaseContext instanceof AnkoContextThemeWrapper) || ((AnkoContextThemeWrapper) titleBaseContext).theme != R.style.AboutTitle
                ? new AnkoContextThemeWrapper(titleBaseContext, R.style.AboutTitle) : titleBaseContext;
        // The title gets 16 dip of padding on the left, right and bottom and 8 dip on top, each
        // converted through the title's own themed context.
        AppCompatTextView title = new AppCompatTextView(titleContext);
        Context titleHorizontalContext = title.getContext();
        Intrinsics.checkNotNullExpressionValue(titleHorizontalContext, "context");
        ViewUtils.setHorizontalPadding(title, ViewUtils.dip(titleHorizontalContext, 16));
        Context titleBottomContext = title.getContext();
        Intrinsics.checkNotNullExpressionValue(titleBottomContext, "context");
        ViewUtils.setBottomPadding(title, ViewUtils.dip(titleBottomContext, 16));
        Context titleTopContext = title.getContext();
        Intrinsics.checkNotNullExpressionValue(titleTopContext, "context");
        ViewUtils.setTopPadding(title, ViewUtils.dip(titleTopContext, 8));
        // The summary anchors to this id, so it must stay in step with the rules on the summary's
        // params.
        title.setId(com.lifetimevpn.secure.R.id.title);
        // The about_title string resource is formatted with a fixed version string as its one
        // argument.
        title.setText(title.getResources().getString(R.string.about_title, "2.0.8"));

        if (rootView instanceof ViewGroup) {
            rootView.addView(title);
        } else if (rootView instanceof AnkoContext) {
            rootView.addView(title, null);
        } else {
            throw new AnkoException(rootView + " is the wrong parent");
        }

        RelativeLayout.LayoutParams titleParams = (new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Below the pattern strip and aligned with the app bar's left and right edges, the title
        // takes the app bar's width on either screen size, in place of the full width its params
        // first request.
        titleParams.addRule(RelativeLayout.BELOW, R.id.pattern);
        titleParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.app_bar);
        titleParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.app_bar);

        title.setLayoutParams(titleParams);

        Context summaryBaseContext;
        if (rootView instanceof ViewGroup) {
            summaryBaseContext = rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(summaryBaseContext, "manager.context");
        } else if (rootView instanceof AnkoContext) {
            summaryBaseContext = ((AnkoContextImpl) (Object) rootView).getCtx();
        } else {
            throw new AnkoException(rootView + " is the wrong parent");
        }

        Context summaryContext = summaryBaseContext instanceof AnkoContextThemeWrapper
                && ((AnkoContextThemeWrapper) summaryBaseContext).theme == R.style.AboutSummary ? summaryBaseContext
                : new AnkoContextThemeWrapper(summaryBaseContext, R.style.AboutSummary);
        // The AboutSummary theme is applied the same way as the two title styles above.
        AppCompatTextView summary = new AppCompatTextView(summaryContext);
        // The value is read once while the view is built. A later change to the remote config does
        // not update this text until the screen is built again.
        String summaryText = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("about_summary");
        Intrinsics.checkNotNullExpressionValue(summaryText, "FirebaseRemoteConfig.get…String(KEY_ABOUT_SUMMARY)");
        summary.setText(summaryText);
        Context summaryBottomContext = summary.getContext();
        Intrinsics.checkNotNullExpressionValue(summaryBottomContext, "context");
        ViewUtils.setBottomPadding(summary, ViewUtils.dip(summaryBottomContext, 16));

        if (rootView instanceof ViewGroup) {
            rootView.addView(summary);
        } else if (rootView instanceof AnkoContext) {
            rootView.addView(summary, null);
        } else {
            throw new AnkoException(rootView + " is the wrong parent");
        }

        // Aligning both edges with the title widens the summary to the title's column, and BELOW
        // places it directly under the title.
        RelativeLayout.LayoutParams summaryParams = (new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        summaryParams.addRule(RelativeLayout.BELOW, com.lifetimevpn.secure.R.id.title);
        summaryParams.addRule(RelativeLayout.ALIGN_LEFT, com.lifetimevpn.secure.R.id.title);
        summaryParams.addRule(RelativeLayout.ALIGN_RIGHT, com.lifetimevpn.secure.R.id.title);

        summary.setLayoutParams(summaryParams);

        // The root is attached only after all its children and their params are set. An
        // AnkoContext receives it through its two-argument addView with no layout params.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).addView(rootLayout);
        } else if (parent instanceof AnkoContext) {
            parent.addView(rootLayout, null);
        } else {
            throw new AnkoException(parent + " is the wrong parent");
        }
        return rootLayout;
    }

    /**
     * The owner of the AnkoContext passed to createView must implement this interface.
     * NavigationClickListener casts the owner to this type, so any other owner fails with a
     * ClassCastException on the first navigation click.
     */
    public interface OnBackListener {
        void onBack();
    }
}
