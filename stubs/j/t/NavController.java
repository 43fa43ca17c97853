// Stands in for navigation's NavController under the shrunk package j.t (a wrapper with its internals).
package j.t;

import android.app.Activity;
import android.content.Context;

import java.lang.reflect.Field;

/** NavController under the shrunk package: wraps one real controller and exposes its fields. */
public final class NavController {

    /** The real controller. */
    public final androidx.navigation.NavController controller;

    /** The controller's context. */
    public final Context mContext;

    /** The activity the controller belongs to, or null. */
    public final Activity mActivity;

    /** The controller's graph, or null before setGraph. */
    public final NavGraph mGraph;

    public NavController(androidx.navigation.NavController controller) {
        this.controller = controller;
        this.mContext = (Context) field("mContext");
        this.mActivity = (Activity) field("mActivity");
        androidx.navigation.NavGraph graph = (androidx.navigation.NavGraph) field("mGraph");
        // Read once: a later setGraph on the real controller leaves this mGraph unchanged, unlike
        // the library's own field.
        this.mGraph = graph == null ? null : new NavGraph(graph);
    }

    /** The number of destinations on the back stack, graphs not counted. */
    public int getDestinationCountOnBackStack() {
        return (Integer) NavDestination.call(androidx.navigation.NavController.class, "getDestinationCountOnBackStack", new Class<?>[0], controller);
    }

    /** NavController.getCurrentDestination(). */
    public NavDestination getCurrentDestination() {
        return NavDestination.of(controller.getCurrentDestination());
    }

    /** NavController.popBackStack(). */
    public boolean popBackStack() {
        return controller.popBackStack();
    }

    private Object field(String name) {
        try {
            Field field = androidx.navigation.NavController.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(controller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
