// Stands in for a shrunk static of AndroidX navigation (Navigation.findNavController) that landed on this name; no media code.
package android.support.v4.media.session;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/** Shrunk library static: the NavController of a view. */
public final class MediaSessionCompat {

    private MediaSessionCompat() {
    }

    /** The NavController set on the view or one of its parents, or null when there is none. */
    public static j.t.NavController a(View view) {
        NavController controller;
        try {
            controller = Navigation.findNavController(view);
        } catch (IllegalStateException e) {
            return null;
        }
        return new j.t.NavController(controller);
    }
}
