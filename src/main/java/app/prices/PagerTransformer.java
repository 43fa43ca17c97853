/*
 * Animates ViewPager pages as they scroll. Position 0 is the centred page, negative values are
 * pages to its left and positive values are pages to its right. The two offsets set at
 * construction control how far pages are pulled back toward the centre.
 */
package app.prices;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public class PagerTransformer implements ViewPager.PageTransformer {

    public PagerTransformer(final float offsetStart, final float offsetEnd) {
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
    }

    public final void transformPage(final View view, final float position) {
        // A null view throws, so a missing page stops here instead of being skipped silently.
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        // Pages before the current one are shifted and scaled down; the rest are shifted only.
        if (position < 0.0) {
            // For example, with width 1000, offsetStart 200 and position -0.5, translationX = 800
            // × 0.5 = 400 and scale = 1 + 0.1 × -0.5 = 0.95. At -1 the scale reaches 0.9.
            view.setTranslationX((view.getWidth() - offsetStart) * -position);
            view.setScaleY(1.0f + SCALE_STEP * position);
            view.setScaleX(1.0f + SCALE_STEP * position);
        } else {
            // For example, with offsetEnd 150 and position 1, the page moves 150 to the left at
            // full scale.
            view.setTranslationX(-offsetEnd * position);
            view.setScaleY(1.0f);
            view.setScaleX(1.0f);
        }
    }

    private final float offsetStart;
    private final float offsetEnd;

    /**
     * Scale shrinks by this much for each whole page of distance to the left.
     */
    private static float SCALE_STEP = 0.1f;
}
