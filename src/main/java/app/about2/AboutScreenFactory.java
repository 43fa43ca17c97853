package app.about2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lifetimevpn.secure.R;

import app.remote.ViewUtils;

import o.v.b.b;
import o.v.c.i_2;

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
            i_2.a("ui");
            throw null;
        }

        b<Context, _FrameLayout> frameLayoutFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getFRAME_LAYOUT();
        Context context;
        if (ui instanceof ViewGroup) {
            context = ((ViewGroup) ui).getContext();
        } else {
            if (!(ui instanceof AnkoContext)) {
                throw new AnkoException(ui + " is the wrong parent");
            }
            context = ((AnkoContextImpl) ui).getCtx();
        }
        if (context == null) {
            i_2.a("ctx");
            throw null;
        }
        View view = frameLayoutFactory.a(context);
        final _FrameLayout contentView = (_FrameLayout) view;
        // Being clickable, the root consumes touches, so they do not pass through to views behind
        // this screen.
        contentView.setClickable(true);
        contentView.setFocusable(true);

        b<Context, ImageView> backgroundFactory = $$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();
        Context context2;
        if (contentView instanceof ViewGroup) {
            context2 = contentView.getContext();
        } else {
            if (!(contentView instanceof AnkoContext)) {
                throw new AnkoException(contentView + " is the wrong parent");
            }
            context2 = ((AnkoContextImpl) (Object) contentView).getCtx();
        }
        if (context2 == null) {
            i_2.a("ctx");
            throw null;
        }
        View background = backgroundFactory.a(context2);
        ImageView backgroundImage = (ImageView) background;
        ViewUtils.setImage(backgroundImage, R.drawable.main_bg);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (background == null) {
            i_2.a("view");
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
        ((ImageView) background).setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

        b<Context, ImageView> logoFactory = $$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();
        Context context3;
        if (contentView instanceof ViewGroup) {
            context3 = contentView.getContext();
        } else {
            if (!(contentView instanceof AnkoContext)) {
                throw new AnkoException(contentView + " is the wrong parent");
            }
            context3 = ((AnkoContextImpl) (Object) contentView).getCtx();
        }
        if (context3 == null) {
            i_2.a("ctx");
            throw null;
        }
        View logo = logoFactory.a(context3);
        ImageView logoImage = (ImageView) logo;
        ViewUtils.setImage(logoImage, R.drawable.logo_about);
        // With CENTER_INSIDE and adjusted bounds, the logo keeps its aspect ratio within the
        // 260x200dp box.
        logoImage.setAdjustViewBounds(true);
        logoImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (logo == null) {
            i_2.a("view");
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
        int logoWidth = ViewUtils.dip(contentView.getContext(), 260);
        int logoHeight = ViewUtils.dip(contentView.getContext(), 200);
        // 17 is Gravity.CENTER, which centres the logo box in the root.
        logo.setLayoutParams(new FrameLayout.LayoutParams(logoWidth, logoHeight, 17));

        if (view == null) {
            i_2.a("view");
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
        return (FrameLayout) view;
    }

    /**
     * Has no members; it only serves as the type argument for AnkoComponent.
     */
    public interface AboutParams {
    }
}
