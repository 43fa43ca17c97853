package app.ui.connected;

import android.widget.SeekBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContextImpl;

/**
 * Release handler for the connected-screen slider. It always ends with the slider at its maximum.
 */
public final class SeekBarMaxAction extends Lambda implements Function1 {
    public final ConnectedUi.SliderConfig config;

    public SeekBarMaxAction(ConnectedUi.SliderConfig config) {
        super(1);
        this.config = config;
    }

    // Snaps the slider to its end; a release close to the start is reported to the listener first.
    @Override
    public Object invoke(Object seekBar) {
        SeekBar slider = (SeekBar) seekBar;
        // A null seek bar leaves everything unchanged.
        if (slider != null) {
            // Below a tenth of the maximum counts as near the start. For example, with max 100,
            // progress 9 notifies and progress 10 does not.
            if (slider.getProgress() < slider.getMax() * 0.1f) {
                ((ConnectedScreen.ConnectedViewListener) ((AnkoContextImpl) config.host).getOwner()).onStopClick();
            }
            slider.setProgress(slider.getMax());
        }
        return Unit.INSTANCE;
    }
}
