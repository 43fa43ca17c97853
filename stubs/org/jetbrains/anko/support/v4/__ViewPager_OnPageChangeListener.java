// Stands in for Anko's __ViewPager_OnPageChangeListener (org.jetbrains.anko.support.v4.__ViewPager_OnPageChangeListener).
package org.jetbrains.anko.support.v4;

import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Page change listener whose three callbacks are set as functions. */
public final class __ViewPager_OnPageChangeListener implements ViewPager.OnPageChangeListener {
    private Function3<? super Integer, ? super Float, ? super Integer, Unit> _onPageScrolled;
    private Function1<? super Integer, Unit> _onPageSelected;
    private Function1<? super Integer, Unit> _onPageScrollStateChanged;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (_onPageScrolled != null) {
            _onPageScrolled.invoke(position, positionOffset, positionOffsetPixels);
        }
    }

    public final void onPageScrolled(Function3<? super Integer, ? super Float, ? super Integer, Unit> listener) {
        _onPageScrolled = listener;
    }

    @Override
    public void onPageSelected(int position) {
        if (_onPageSelected != null) {
            _onPageSelected.invoke(position);
        }
    }

    public final void onPageSelected(Function1<? super Integer, Unit> listener) {
        _onPageSelected = listener;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (_onPageScrollStateChanged != null) {
            _onPageScrollStateChanged.invoke(state);
        }
    }

    public final void onPageScrollStateChanged(Function1<? super Integer, Unit> listener) {
        _onPageScrollStateChanged = listener;
    }
}
