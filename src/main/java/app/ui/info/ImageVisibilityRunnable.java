/*
 * InfoDialogView posts this for its icon; running it marks the current drawable visible with
 * restart set, so an animated drawable starts from its beginning.
 */
package app.ui.info;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class ImageVisibilityRunnable implements Runnable {
    public final ImageView imageView;

    public ImageVisibilityRunnable(ImageView imageView) {
        this.imageView = imageView;
    }

    // Restarts the drawable's animation once the view is attached.
    @Override
    public final void run() {
        Drawable drawable = imageView.getDrawable();
        // With no drawable set, there is nothing to restart.
        if (drawable != null) {
            drawable.setVisible(true, true);
        }
    }
}
