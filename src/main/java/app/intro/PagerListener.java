/*
 * When invoked, adds a page-change listener to the ViewPager that is the dot bar's direct parent;
 * the argument is ignored and the result is Unit. The cast fails if the dot bar has no ViewPager
 * parent at that moment. Each selection repaints every dot child.
 */
package app.intro;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.lifetimevpn.secure.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;

/**
 * Sets up the intro pager's page listener: the selected page's dot is drawn filled with its own
 * drawable, the others empty. The dot bar sits in the pager, one dot per page.
 */
public final class PagerListener extends Lambda implements Function1 {
    public final ViewGroup dotBar;
    public final IntroScreenFactory factory;

    public PagerListener(ViewGroup dotBar, AnkoContext ui, IntroScreenFactory factory) {
        super(1);
        this.dotBar = dotBar;
        this.factory = factory;
    }

    @Override
    public Object invoke(Object listener) {
        ((ViewPager) dotBar.getParent()).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int index = 0; index < dotBar.getChildCount(); index++) {
                    // Only the selected index reads factory.pages. For example, selecting page 2
                    // of 3 gives dot 2 pages.get(2).getDot() and gives dots 0 and 1 dot_empty.
                    dotBar.getChildAt(index).setBackgroundResource(index == position ? factory.pages.get(index).getDot() : R.drawable.dot_empty);
                }
            }
        });
        return Unit.INSTANCE;
    }
}
