// Stands in for navigation's Navigation.findViewNavController (private there) under the shrunk package j.t.
package j.t;

import android.view.View;

/** Navigation under the shrunk package: the NavController of a view, wrapped. */
public final class Navigation {

    private Navigation() {
    }

    /** The NavController set on the view or one of its parents, or null when there is none. */
    public static NavController findViewNavController(View view) {
        androidx.navigation.NavController controller;
        try {
            controller = androidx.navigation.Navigation.findNavController(view);
        } catch (IllegalStateException e) {
            return null;
        }
        return new NavController(controller);
    }
}
