package app.ui.connected;

import android.widget.SeekBar;

import o.Unit;
import o.v.c.Lambda;

import org.jetbrains.anko.AnkoContextImpl;

/**
 * Release handler for the connected-screen slider. It always ends with the slider at its maximum.
 */
public final class SeekBarMaxAction extends Lambda implements o.v.b.Function1 {
    public final ConnectedUi.SliderConfig parent;

    public SeekBarMaxAction(ConnectedUi.SliderConfig sliderConfig) {
        super(1);
        this.parent = sliderConfig;
    }

    // Snaps the slider to its end; a release close to the start is reported to the listener first.
    @Override
    public Object a(Object seekBar) {
        SeekBar animateProgress = (SeekBar) seekBar;
        // A null seek bar leaves everything unchanged.
        if (animateProgress != null) {
            // Below a tenth of the maximum counts as near the start. For example, with max 100,
            // progress 9 notifies and progress 10 does not.
            if (((float) animateProgress.getProgress()) < ((float) animateProgress.getMax()) * 0.1f) {
                ((ConnectedView.ConnectedViewListener) ((AnkoContextImpl) parent.host).getOwner()).onNearStart();
            }
            animateProgress.setProgress(animateProgress.getMax());
        }
        return Unit.a;
    }
}
