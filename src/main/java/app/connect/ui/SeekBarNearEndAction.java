package app.connect.ui;

import android.widget.SeekBar;

import o.Unit;
import o.v.c.Lambda;

import org.jetbrains.anko.AnkoContextImpl;

/**
 * Release handler for the connect-screen slider.
 */
public final class SeekBarNearEndAction extends Lambda implements o.v.b.Function1 {
    public final ConnectUi.SliderConfigurer parent;

    public SeekBarNearEndAction(ConnectUi.SliderConfigurer sliderConfigurer) {
        super(1);
        this.parent = sliderConfigurer;
    }

    // A release close to the end hides the slider and notifies the listener; the slider always snaps back.
    @Override
    public Object a(Object seekBar) {
        SeekBar animateProgress = (SeekBar) seekBar;
        if (animateProgress != null) {
            // Only above nine tenths of the maximum counts as near the end. For example, with max
            // 100 the progress must be 91 or more.
            if (((float) animateProgress.getProgress()) > ((float) animateProgress.getMax()) * 0.9f) {
                animateProgress.setEnabled(false);
                // The value 4 is View.INVISIBLE, so the slider still keeps its space in the
                // layout.
                animateProgress.setVisibility(4);
                ((SeekBarView.SeekBarViewListener) ((AnkoContextImpl) parent.host).getOwner()).onNearEnd();
            }
            // Runs on every release, so the slider always returns to zero.
            animateProgress.setProgress(0);
        }
        return Unit.a;
    }
}
