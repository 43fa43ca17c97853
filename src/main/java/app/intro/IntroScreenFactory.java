/*
 * Builds the intro screen in code with Anko view factories. The root is a full-screen
 * RelativeLayout holding a cropped background, a logo pinned to the top, a sign-in button bar
 * pinned to the bottom, a ViewPager between them, and a patterned strip under the logo. The
 * entries in pages feed both the pager adapter and a row of indicator dots. A PagerListener given
 * that dot row, ui and this factory is registered on the pager, and the button's click goes to a
 * SignInHandler built from the same ui and factory. The finished root is attached to ui and
 * returned.
 */
package app.intro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import com.lifetimevpn.secure.R;

import app.remote.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.$$Anko$Factories$Sdk27View;
import org.jetbrains.anko.$$Anko$Factories$Sdk27ViewGroup;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;
import org.jetbrains.anko.AnkoException;
import org.jetbrains.anko.internals.AnkoInternals.AnkoContextThemeWrapper;
import org.jetbrains.anko.support.v4.$$Anko$Factories$SupportV4ViewGroup;
import org.jetbrains.anko.support.v4._ViewPager;
import org.jetbrains.anko.support.v4.__ViewPager_OnPageChangeListener;
import org.jetbrains.anko.CustomLayoutPropertiesKt;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;

/**
 * Keeps pages as per-instance state, so the adapter, the dot row and the listeners built in
 * createView all work from the same list.
 */
public final class IntroScreenFactory implements ScreenFactory {
    /**
     * List order is page order. Index 0 is shown first and is the only page whose getDot()
     * drawable is used when the dots are built; every later page starts with dot_empty.
     */
    public final List<IntroPage> pages = ViewUtils.listOf(new IntroPage[]{
            new IntroPage(R.drawable.img_intro_1, R.string.intro_ellevan_title, R.string.intro_ellevan_summary, R.color.intro_1, R.drawable.dot_1),
            new IntroPage(R.drawable.img_intro_2, R.string.intro_support_title, R.string.intro_support_summary, R.color.intro_3, R.drawable.dot_2),
            new IntroPage(R.drawable.img_intro_3, R.string.intro_servers_title, R.string.intro_servers_summary, R.color.intro_2, R.drawable.dot_3)
    });

    /**
     * Create a screen view.
     *
     * @param ui The UI
     */
    @Override
    public View createView(AnkoContext ui) {
        // checkNotNullParameter throws for a null argument, so the throw null after it is never
        // reached. The same pattern guards every context and view below.
        if (ui == null) {
            Intrinsics.checkNotNullParameter(null, "ui");
            throw null;
        }

        Function1<Context, _RelativeLayout> relativeLayoutFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getRELATIVE_LAYOUT();
        // The result is kept because the end of the method uses the same test to choose how the
        // finished root is attached to ui.
        boolean isViewGroup = ui instanceof ViewGroup;
        Context context;
        if (isViewGroup) {
            context = ((ViewGroup) ui).getContext();
        } else {
            // Any ui that is not a ViewGroup must be an AnkoContextImpl, or this cast throws
            // ClassCastException.
            context = ((AnkoContextImpl) ui).getCtx();
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        // view is the root that is finally returned; contentView is the same object, typed so
        // children can be added.
        View view = relativeLayoutFactory.invoke(context);
        _RelativeLayout contentView = (_RelativeLayout) view;
        // The root fills its parent.
        contentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Function1<Context, ImageView> backgroundFactory = $$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();
        Context backgroundContext = contentView.getContext();
        if (backgroundContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        // As the first child of the root, the background is drawn beneath every sibling added
        // later.
        View background = backgroundFactory.invoke(backgroundContext);
        ImageView backgroundImage = (ImageView) background;
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImage.setImageResource(R.drawable.main_bg);
        if (background == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        contentView.addView(background);
        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundParams.alignWithParent = true;
        background.setLayoutParams(backgroundParams);

        Function1<Context, ImageView> logoFactory = $$Anko$Factories$Sdk27View.INSTANCE.getIMAGE_VIEW();
        Context logoContext = contentView.getContext();
        if (logoContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View logo = logoFactory.invoke(logoContext);
        ImageView logoImage = (ImageView) logo;
        // Padding of 10dp on top and 8dp below a centered image with WRAP_CONTENT height makes the
        // logo row the drawable's height plus 18dp.
        ViewUtils.setTopPadding(logoImage, ViewUtils.dip(logoImage.getContext(), 10));
        ViewUtils.setBottomPadding(logoImage, ViewUtils.dip(logoImage.getContext(), 8));
        // The id lets the pager and the snake strip anchor to the logo through ViewUtils.below.
        logoImage.setId(R.id.logo);
        logoImage.setImageResource(R.drawable.nav_logo);
        logoImage.setBackgroundResource(R.drawable.nav_logo_background);
        logoImage.setScaleType(ImageView.ScaleType.CENTER);
        if (logo == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        contentView.addView(logo);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both the pager and the snake strip are positioned below this logo.
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        logo.setLayoutParams(logoParams);

        Function1<Context, _LinearLayout> buttonBarFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getLINEAR_LAYOUT();
        Context buttonBarContext = contentView.getContext();
        if (buttonBarContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View buttonBar = buttonBarFactory.invoke(buttonBarContext);
        _LinearLayout layout = (_LinearLayout) buttonBar;
        // This id is required: the pager's ABOVE rule reads it, and an unset id makes the later
        // check throw AnkoException.
        layout.setId(R.id.button_bar);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        AnkoContextImpl uiImpl = (AnkoContextImpl) ui;
        // Large screens get a clipped drawable background and small screens a flat color. The same
        // check later gives large screens a WRAP_CONTENT width and a 16dp bottom margin, while
        // small screens get a full-width bar flush with the bottom.
        if (ViewUtils.isLargeScreen(uiImpl.getCtx())) {
            layout.setClipToOutline(true);
            layout.setBackgroundResource(R.drawable.button_bar);
        } else {
            ViewUtils.setBackgroundColorResource(layout, R.color.button_bar);
        }
        // This 372dp floor matters mainly on large screens, where the bar's width is WRAP_CONTENT
        // rather than filling the parent.
        layout.setMinimumWidth(ViewUtils.dip(layout.getContext(), 372));

        Context buttonContext = layout.getContext();
        if (buttonContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        // The button's context carries R.style.IntroButton. A context that is already an AnkoContextThemeWrapper with
        // that style is reused instead of being wrapped again.
        Context buttonContextThemed = buttonContext;
        if (buttonContext instanceof AnkoContextThemeWrapper) {
            if (((AnkoContextThemeWrapper) buttonContext).theme != R.style.IntroButton) {
                buttonContextThemed = new AnkoContextThemeWrapper(buttonContext, R.style.IntroButton);
            }
        } else {
            buttonContextThemed = new AnkoContextThemeWrapper(buttonContext, R.style.IntroButton);
        }
        AppCompatButton button = new AppCompatButton(buttonContextThemed);
        // The click is routed through ClickHandler to a SignInHandler that holds both ui and this
        // factory.
        button.setOnClickListener(new ClickHandler(new SignInHandler(ui, this)));
        button.setText(R.string.intro_sign_in);
        button.setBackgroundResource(R.drawable.clickable_background);
        layout.addView(button);
        // Zero width with weight 1 lets the only button take all the bar's width.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
        if (buttonBar == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        contentView.addView(buttonBar);

        RelativeLayout.LayoutParams buttonBarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip(contentView.getContext(), 54));
        buttonBarParams.height = ViewUtils.dip(contentView.getContext(), 54);
        buttonBarParams.width = ViewUtils.isLargeScreen(uiImpl.getCtx()) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        // Pinned to the bottom; the horizontal centering only shows when the width wraps its
        // content, that is, on large screens.
        buttonBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        if (ViewUtils.isLargeScreen(uiImpl.getCtx())) {
            buttonBarParams.bottomMargin = ViewUtils.dip(contentView.getContext(), 16);
        }
        buttonBar.setLayoutParams(buttonBarParams);

        Function1<Context, _ViewPager> pagerFactory = $$Anko$Factories$SupportV4ViewGroup.INSTANCE.getVIEW_PAGER();
        Context pagerContext = contentView.getContext();
        if (pagerContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View pager = pagerFactory.invoke(pagerContext);
        _ViewPager pagerView = (_ViewPager) pager;
        pagerView.setId(R.id.pager);
        // The adapter gets the same pages list the dots are built from, so dot positions and page
        // positions match.
        pagerView.setAdapter(new IntroPagerAdapter(pages, null, 2));

        Function1<Context, View> stripFactory = $$Anko$Factories$Sdk27View.INSTANCE.getVIEW();
        Context stripContext = pagerView.getContext();
        if (stripContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View strip = stripFactory.invoke(stripContext);
        if (strip == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // The strip is added to the pager itself rather than to the root.
        pagerView.addView(strip);
        ViewPager.LayoutParams stripParams = new ViewPager.LayoutParams();
        stripParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        stripParams.height = ViewUtils.dip(pagerView.getContext(), 20);
        // isDecor makes ViewPager treat the view as a fixed decoration laid out by its gravity,
        // not as a scrolling page, so the 20dp strip stays at the top of the pager.
        stripParams.isDecor = true;
        stripParams.gravity = Gravity.TOP;
        strip.setLayoutParams(stripParams);

        Function1<Context, _LinearLayout> dotBarFactory = $$Anko$Factories$Sdk27ViewGroup.INSTANCE.getLINEAR_LAYOUT();
        Context dotBarContext = pagerView.getContext();
        if (dotBarContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View dotBarView = dotBarFactory.invoke(dotBarContext);
        _LinearLayout dotBar = (_LinearLayout) dotBarView;
        // The same 16dp padding is applied on all four sides of the dot row.
        int padding = ViewUtils.dip(dotBar.getContext(), 16);
        dotBar.setPadding(padding, padding, padding, padding);
        dotBar.setOrientation(LinearLayout.HORIZONTAL);
        dotBar.setGravity(Gravity.CENTER_HORIZONTAL);

        // One 10x10dp dot with an 8dp margin on every side is built per page, so each dot takes
        // 26dp of width. With three pages the row needs 78dp plus 32dp of padding.
        Iterable items = pages;
        Collection dots = new ArrayList<>(ViewUtils.collectionSizeOrDefault(items, 10));
        int index = 0;
        for (Object item : items) {
            int nextIndex = index + 1;
            // index only turns negative after wrapping past Integer.MAX_VALUE, so this overflow
            // guard cannot fire for a short page list.
            if (index < 0) {
                ViewUtils.throwIndexOverflow();
                throw null;
            }
            IntroPage page = (IntroPage) item;
            Function1<Context, View> dotFactory = $$Anko$Factories$Sdk27View.INSTANCE.getVIEW();
            Context dotContext = dotBar.getContext();
            if (dotContext == null) {
                Intrinsics.checkNotNullParameter(null, "ctx");
                throw null;
            }
            View dot = dotFactory.invoke(dotContext);
            // Only the first page starts with a filled dot
            ViewUtils.setBackgroundRes(dot, index != 0 ? R.drawable.dot_empty : page.getDot());
            dotBar.addView(dot);
            int dotWidth = ViewUtils.dip(dotBar.getContext(), 10);
            int dotHeight = ViewUtils.dip(dotBar.getContext(), 10);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotWidth, dotHeight);
            CustomLayoutPropertiesKt.setMargin(dotParams, ViewUtils.dip(dotBar.getContext(), 8));
            dot.setLayoutParams(dotParams);
            dots.add(dot);
            index = nextIndex;
        }

        if (dotBarView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // The dot row becomes a second decor view, held at the bottom of the pager by
        // Gravity.BOTTOM.
        pagerView.addView(dotBarView);
        ViewPager.LayoutParams dotBarParams = new ViewPager.LayoutParams();
        dotBarParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        dotBarParams.height = ViewPager.LayoutParams.WRAP_CONTENT;
        dotBarParams.isDecor = true;
        dotBarParams.gravity = Gravity.BOTTOM;
        dotBar.setLayoutParams(dotBarParams);
        // The listener receives the dot row so it can change dot backgrounds when the page
        // changes.
        PagerListener pagerListener = new PagerListener(dotBar, ui, this);
        __ViewPager_OnPageChangeListener listener = new __ViewPager_OnPageChangeListener();
        // invoke sets up the Anko listener object, and that object, not pagerListener, is what the
        // pager calls back. It must be set up before it is registered.
        pagerListener.invoke(listener);
        pagerView.addOnPageChangeListener(listener);
        if (pager == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        contentView.addView(pager);

        // The height is WRAP_CONTENT, but with both a below rule and an above rule the pager is
        // limited to the space between the logo and the button bar.
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ABOVE makes the pager sit between the logo and the button bar.
        ViewUtils.below(pagerParams, logo);
        int id = buttonBar.getId();
        // An ABOVE rule pointing at NO_ID would have no anchor, so this throws instead.
        if (id == View.NO_ID) {
            throw new AnkoException("Id is not set for " + buttonBar);
        }
        pagerParams.addRule(RelativeLayout.ABOVE, id);
        pager.setLayoutParams(pagerParams);

        // The snake strip is added after the pager, so it draws over the pager's top 20dp, the
        // same height as the pager's top decor strip.
        Function1<Context, View> snakeFactory = $$Anko$Factories$Sdk27View.INSTANCE.getVIEW();
        Context snakeContext = contentView.getContext();
        if (snakeContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View snake = snakeFactory.invoke(snakeContext);
        ViewUtils.setBackgroundRes(snake, R.drawable.snake_pattern);
        contentView.addView(snake);
        RelativeLayout.LayoutParams snakeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip(contentView.getContext(), 20));
        // Anchored below the logo with the same rule as the pager, the strip starts where the
        // pager starts.
        ViewUtils.below(snakeParams, logo);
        snake.setLayoutParams(snakeParams);

        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // A ViewGroup ui takes the root through its own addView. Any other ui takes the root
        // through its addView with null layout params, so the params set on the root at the start
        // stay in place.
        if (isViewGroup) {
            ((ViewGroup) ui).addView(view);
        } else {
            ui.addView(view, null);
        }
        // The root is already attached to ui when it is returned.
        return view;
    }
}
