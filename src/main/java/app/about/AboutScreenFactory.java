/*
 * Builds the about-screen view tree with Anko factory functions: a root frame layout, then a
 * full-size background image, then a fixed-size centred logo, each created from its parent's
 * context and attached in that order. Every view resolves its Context the same way, directly from
 * a ViewGroup parent or else through AnkoContextImpl.getCtx, with AnkoException for any other
 * parent. The finished root is added to the given ui and also returned. AboutParams carries no
 * data and only supplies the component's type argument.
 */
package app.about;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lifetimevpn.secure.R;

import app.remote.ViewUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.$$Anko$Factories$Sdk27View;
import org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup;
import org.jetbrains.anko.AnkoComponent;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko._FrameLayout;

/**
 * Builds the about screen: a centred logo over a full-screen background.
 */
public final class AboutScreenFactory implements AnkoComponent<AboutScreenFactory.AboutParams> {
    /**
     * Rejects a null ui. Every non-ViewGroup parent is read as an AnkoContextImpl for its context and attached
     * through addView(view, null).
     */
    @Override
    public View createView(AnkoContext<? extends AboutParams> ui) {
        if (ui == null) {
            // Kotlin's parameter check throws here, naming the parameter; the throw null after it
            // only satisfies Java's flow analysis.
            Intrinsics.checkNotNullParameter(null, "ui");
            throw null;
        }

        // The factory is looked up before the context is resolved; invoking it with a context
        // yields a new _FrameLayout.
        Function1<Context, _FrameLayout> frameLayoutFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getFRAME_LAYOUT();
        Context context;
        // A ViewGroup parent supplies its own context, while an AnkoContext is cast to
        // AnkoContextImpl to read its stored context.
        if (ui instanceof ViewGroup) {
            context = ((ViewGroup) ui).getContext();
        } else {
            if (!(ui instanceof AnkoContext)) {
                throw new AnkoException(ui + " is the wrong parent");
            }
            context = ((AnkoContextImpl) ui).getCtx();
        }
        // A null context stops construction before any view is created.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View view = frameLayoutFactory.invoke(context);
        // view and contentView are the same object; view keeps the plain View type for the final
        // attach and return.
        final _FrameLayout contentView = (_FrameLayout) view;
        // Being clickable, the root consumes touches, so they do not pass through to views behind
        // this screen.
        contentView.setClickable(true);
        contentView.setFocusable(true);

        // Each child gets its own factory lookup, so the background and the logo are separate
        // ImageView instances.
        Function1<Context, ImageView> backgroundFactory = $$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();
        Context backgroundContext;
        if (contentView instanceof ViewGroup) {
            backgroundContext = contentView.getContext();
        } else {
            if (!(contentView instanceof AnkoContext)) {
                throw new AnkoException(contentView + " is the wrong parent");
            }
            backgroundContext = ((AnkoContextImpl) (Object) contentView).getCtx();
        }
        if (backgroundContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View background = backgroundFactory.invoke(backgroundContext);
        ImageView backgroundImage = (ImageView) background;
        ViewUtils.setImage(backgroundImage, R.drawable.main_bg);
        // CENTER_CROP scales the image until it covers the whole root and crops the overflow,
        // keeping its aspect ratio with no empty bands.
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This null check runs after the image calls above have already used the cast reference,
        // so it only guards the attach step.
        if (background == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // The background is added before the logo so the logo draws above it.
        if (contentView instanceof ViewGroup) {
            contentView.addView(background);
        } else {
            if (!(contentView instanceof AnkoContext)) {
                throw new AnkoException(contentView + " is the wrong parent");
            }
            contentView.addView(background, null);
        }
        // Set after addView, these params replace whatever addView assigned and make the
        // background fill the frame on both axes.
        background.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The logo repeats the background's steps with a different drawable and scale type.
        Function1<Context, ImageView> logoFactory = $$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();
        Context logoContext;
        if (contentView instanceof ViewGroup) {
            logoContext = contentView.getContext();
        } else {
            if (!(contentView instanceof AnkoContext)) {
                throw new AnkoException(contentView + " is the wrong parent");
            }
            logoContext = ((AnkoContextImpl) (Object) contentView).getCtx();
        }
        if (logoContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View logo = logoFactory.invoke(logoContext);
        ImageView logoImage = (ImageView) logo;
        ViewUtils.setImage(logoImage, R.drawable.logo_about);
        // With CENTER_INSIDE and adjusted bounds, the logo keeps its aspect ratio within the
        // 260x200dp box.
        logoImage.setAdjustViewBounds(true);
        logoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (logo == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        if (contentView instanceof ViewGroup) {
            contentView.addView(logo);
        } else {
            if (!(contentView instanceof AnkoContext)) {
                throw new AnkoException(contentView + " is the wrong parent");
            }
            contentView.addView(logo, null);
        }
        // Both sizes come from the root's context and are used only for the logo's layout params.
        int logoWidth = ViewUtils.dip(contentView.getContext(), 260);
        int logoHeight = ViewUtils.dip(contentView.getContext(), 200);
        // CENTER centres the logo box in the root.
        logo.setLayoutParams(new FrameLayout.LayoutParams(logoWidth, logoHeight, Gravity.CENTER));

        // The root is checked only here, just before it is handed to ui.
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // The finished root is attached to ui before it is returned.
        if (ui instanceof ViewGroup) {
            ((ViewGroup) ui).addView(view);
        } else {
            if (!(ui instanceof AnkoContext)) {
                throw new AnkoException(ui + " is the wrong parent");
            }
            ui.addView(view, null);
        }
        // The returned root already belongs to ui; when ui is a ViewGroup, adding it to another
        // parent makes Android throw IllegalStateException, because the view already has a parent.
        return view;
    }

    /**
     * Has no members; it only serves as the type argument for AnkoComponent.
     */
    public interface AboutParams {
    }
}
