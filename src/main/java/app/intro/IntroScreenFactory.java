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

import s.a.a.o_2;
import s.a.a.r_2;
import s.a.a.t_2;

/**
 * Builds the intro screen: a pager of intro pages between a top logo and a bottom sign-in bar,
 * drawn over a full-screen background.
 */
public final class IntroScreenFactory implements ScreenFactory {
    /**
     * List order is both swipe order and dot order. The first page's own dot drawable is the one
     * shown filled when the screen opens.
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
    public View createView(s.a.a.f ui) {
        if (ui == null) {
            Intrinsics.checkNotNullParameter(null, "ui");
            throw null;
        }

        Function1<Context, t_2> relativeLayoutFactory = s.a.a.c.h.d();
        // This decides both where the context comes from and how the finished root is attached to
        // ui at the end.
        boolean isViewGroup = ui instanceof ViewGroup;
        Context context;
        if (isViewGroup) {
            context = ((ViewGroup) ui).getContext();
        } else {
            // Any ui that is not a ViewGroup must be a g_2, or this cast throws
            // ClassCastException.
            context = ((s.a.a.g_2) ui).b;
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View view = relativeLayoutFactory.invoke(context);
        t_2 contentView = (t_2) view;
        // The root fills its parent.
        contentView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Function1<Context, ImageView> backgroundFactory = s.a.a.b.i.c();
        Context backgroundContext = contentView.getContext();
        if (backgroundContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View background = backgroundFactory.invoke(backgroundContext);
        ImageView backgroundImage = (ImageView) background;
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImage.setImageResource(R.drawable.main_bg);
        if (background == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // The background is added first so that every later child draws on top of it.
        contentView.addView(background);
        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundParams.alignWithParent = true;
        background.setLayoutParams(backgroundParams);

        Function1<Context, ImageView> logoFactory = s.a.a.b.i.c();
        Context logoContext = contentView.getContext();
        if (logoContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View logo = logoFactory.invoke(logoContext);
        ImageView logoImage = (ImageView) logo;
        ViewUtils.setTopPadding(logoImage, ViewUtils.dip(logoImage.getContext(), 10));
        ViewUtils.setBottomPadding(logoImage, ViewUtils.dip(logoImage.getContext(), 8));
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

        Function1<Context, r_2> buttonBarFactory = s.a.a.c.h.b();
        Context buttonBarContext = contentView.getContext();
        if (buttonBarContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View buttonBar = buttonBarFactory.invoke(buttonBarContext);
        r_2 layout = (r_2) buttonBar;
        // The pager is anchored above this id, and an unset id makes the pager setup throw.
        layout.setId(R.id.button_bar);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        s.a.a.g_2 uiImpl = (s.a.a.g_2) ui;
        // Large screens get a rounded bar drawable clipped to its outline; other screens get a
        // flat colour across the full width.
        if (ViewUtils.isLargeScreen(uiImpl.b)) {
            layout.setClipToOutline(true);
            layout.setBackgroundResource(R.drawable.button_bar);
        } else {
            ViewUtils.setBackgroundColorResource(layout, R.color.button_bar);
        }
        layout.setMinimumWidth(ViewUtils.dip(layout.getContext(), 372));

        Context buttonContext = layout.getContext();
        if (buttonContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        // The button's context carries R.style.IntroButton. A context that is already an a_2 with
        // that style is reused instead of being wrapped again.
        Context buttonContextThemed = buttonContext;
        if (buttonContext instanceof s.a.a.c0.a.a_2) {
            if (((s.a.a.c0.a.a_2) buttonContext).a != R.style.IntroButton) {
                buttonContextThemed = new s.a.a.c0.a.a_2(buttonContext, R.style.IntroButton);
            }
        } else {
            buttonContextThemed = new s.a.a.c0.a.a_2(buttonContext, R.style.IntroButton);
        }
        AppCompatButton button = new AppCompatButton(buttonContextThemed);
        button.setOnClickListener(new ClickHandler(new SignInHandler(ui, this)));
        button.setText(R.string.intro_sign_in);
        button.setBackgroundResource(R.drawable.clickable_background);
        layout.addView(button);
        // Zero width with weight 1 gives the button all of the bar's horizontal space.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
        if (buttonBar == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        contentView.addView(buttonBar);

        RelativeLayout.LayoutParams buttonBarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip(contentView.getContext(), 54));
        buttonBarParams.height = ViewUtils.dip(contentView.getContext(), 54);
        // On large screens the bar wraps its content, so its 372dp minimum width sets its size.
        // Otherwise it spans the whole width.
        buttonBarParams.width = ViewUtils.isLargeScreen(uiImpl.b) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        buttonBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonBarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // Only the floating large-screen bar is lifted 16dp off the bottom edge.
        if (ViewUtils.isLargeScreen(uiImpl.b)) {
            buttonBarParams.bottomMargin = ViewUtils.dip(contentView.getContext(), 16);
        }
        buttonBar.setLayoutParams(buttonBarParams);

        Function1<Context, s.a.a.f0.a.d> pagerFactory = s.a.a.f0.a.b.c.b();
        Context pagerContext = contentView.getContext();
        if (pagerContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View pager = pagerFactory.invoke(pagerContext);
        s.a.a.f0.a.d pagerView = (s.a.a.f0.a.d) pager;
        pagerView.setId(R.id.pager);
        pagerView.setAdapter(new IntroPagerAdapter(pages, null, 2));

        Function1<Context, View> stripFactory = s.a.a.b.i.g();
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
        // The strip and the dot bar are added to the pager itself, not to the root. They differ
        // only in height and in b (48 here, 80 for the dots).
        pagerView.addView(strip);
        ViewPager.LayoutParams stripParams = new ViewPager.LayoutParams();
        stripParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        stripParams.height = ViewUtils.dip(pagerView.getContext(), 20);
        stripParams.isDecor = true;
        stripParams.gravity = Gravity.TOP;
        strip.setLayoutParams(stripParams);

        Function1<Context, r_2> dotBarFactory = s.a.a.c.h.b();
        Context dotBarContext = pagerView.getContext();
        if (dotBarContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View dotBarView = dotBarFactory.invoke(dotBarContext);
        r_2 dotBar = (r_2) dotBarView;
        int padding = ViewUtils.dip(dotBar.getContext(), 16);
        dotBar.setPadding(padding, padding, padding, padding);
        dotBar.setOrientation(LinearLayout.HORIZONTAL);
        dotBar.setGravity(Gravity.CENTER_HORIZONTAL);

        Iterable items = pages;
        // This is only a capacity hint; one dot is added per page.
        Collection dots = new ArrayList<>(ViewUtils.collectionSizeOrDefault(items, 10));
        int index = 0;
        for (Object item : items) {
            int nextIndex = index + 1;
            // index can only go negative after int overflow.
            if (index < 0) {
                ViewUtils.throwIndexOverflow();
                throw null;
            }
            IntroPage page = (IntroPage) item;
            Function1<Context, View> dotFactory = s.a.a.b.i.g();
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
            o_2.b(dotParams, ViewUtils.dip(dotBar.getContext(), 8));
            dot.setLayoutParams(dotParams);
            dots.add(dot);
            index = nextIndex;
        }

        if (dotBarView == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        pagerView.addView(dotBarView);
        ViewPager.LayoutParams dotBarParams = new ViewPager.LayoutParams();
        dotBarParams.width = ViewPager.LayoutParams.MATCH_PARENT;
        dotBarParams.height = ViewPager.LayoutParams.WRAP_CONTENT;
        dotBarParams.isDecor = true;
        dotBarParams.gravity = Gravity.BOTTOM;
        dotBar.setLayoutParams(dotBarParams);
        // pagerListener sets up the listener before it is registered, and it holds the dot bar it
        // works on.
        PagerListener pagerListener = new PagerListener(dotBar, ui, this);
        s.a.a.f0.a.e listener = new s.a.a.f0.a.e();
        pagerListener.invoke(listener);
        pagerView.a(listener);
        if (pager == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        contentView.addView(pager);

        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ABOVE makes the pager sit between the logo and the button bar.
        ViewUtils.below(pagerParams, logo);
        int id = buttonBar.getId();
        // An ABOVE rule pointing at NO_ID would have no anchor, so this throws instead.
        if (id == View.NO_ID) {
            throw new s.a.a.h_2("Id is not set for " + buttonBar);
        }
        pagerParams.addRule(RelativeLayout.ABOVE, id);
        pager.setLayoutParams(pagerParams);

        Function1<Context, View> snakeFactory = s.a.a.b.i.g();
        Context snakeContext = contentView.getContext();
        if (snakeContext == null) {
            Intrinsics.checkNotNullParameter(null, "ctx");
            throw null;
        }
        View snake = snakeFactory.invoke(snakeContext);
        ViewUtils.setBackgroundRes(snake, R.drawable.snake_pattern);
        // Added after the pager, so this 20dp pattern strip draws over the pager's top edge just
        // below the logo.
        contentView.addView(snake);
        RelativeLayout.LayoutParams snakeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip(contentView.getContext(), 20));
        ViewUtils.below(snakeParams, logo);
        snake.setLayoutParams(snakeParams);

        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        // The root is attached to ui in the same way its context was obtained.
        if (isViewGroup) {
            ((ViewGroup) ui).addView(view);
        } else {
            ui.addView(view, null);
        }
        return view;
    }
}
