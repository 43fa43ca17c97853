package app.connect.ui;

import android.view.View;
import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContextImpl;

/**
 * Release handler for the connect-screen slider.
 */
public final class SeekBarNearEndAction extends Lambda implements Function1 {
    public final ConnectUi.SliderConfigurer config;

    public SeekBarNearEndAction(ConnectUi.SliderConfigurer config) {
        super(1);
        this.config = config;
    }

    // A release close to the end hides the slider and notifies the listener; the slider always snaps back.
    @Override
    public Object invoke(Object seekBar) {
        SeekBar slider = (SeekBar) seekBar;
        if (slider != null) {
            // Only above nine tenths of the maximum counts as near the end. For example, with max
            // 100 the progress must be 91 or more.
            if (slider.getProgress() > slider.getMax() * 0.9f) {
                slider.setEnabled(false);
                // INVISIBLE, so the slider still keeps its space in the layout.
                slider.setVisibility(View.INVISIBLE);
                ((SeekBarView.SeekBarViewListener) ((AnkoContextImpl) config.host).getOwner()).onConnectClick();
            }
            // Runs on every release, so the slider always returns to zero.
            slider.setProgress(0);
        }
        return Unit.INSTANCE;
    }
}
