// Stands in for Anko's __ViewPager_OnPageChangeListener (support-v4 listeners) under its shrunk name s.a.a.f0.a.e.
package s.a.a.f0.a;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Page change listener whose three callbacks are set as functions: a scrolled, b selected, c state changed. */
public final class e implements ViewPager.OnPageChangeListener {
    public Function3<? super Integer, ? super Float, ? super Integer, Unit> a;
    public Function1<? super Integer, Unit> b;
    public Function1<? super Integer, Unit> c;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (a != null) {
            a.invoke(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (b != null) {
            b.invoke(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (c != null) {
            c.invoke(state);
        }
    }
}
