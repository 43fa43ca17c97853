/*
 * Lets a screen build its root view from an AnkoContext. The nested Listener is the callback that
 * the screen's owner implements for sign-in.
 */
package app.intro;

import android.view.View;
import org.jetbrains.anko.AnkoContext;

/**
 * Builds a screen's view in an Anko context whose owner is the screen's Listener.
 */
public interface ScreenFactory {
    View createView(AnkoContext ui);

    /**
     * The owner of the intro screen.
     */
    interface Listener {
        /** Signs the device's generated account up and in. */
        void sendLoginInfo();
    }
}
