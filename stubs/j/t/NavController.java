// Stands in for navigation's NavController as the shrunk code reads it (j.t).
package j.t;

import android.app.Activity;
import android.content.Context;

import androidx.navigation.NavGraph;

import java.lang.reflect.Field;

/** NavController under the shrunk package: wraps one real controller and exposes its fields. */
public final class NavController {

    /** The real controller. */
    public final androidx.navigation.NavController controller;

    /** The controller's context. */
    public final Context a_4;

    /** The activity the controller belongs to, or null. */
    public final Activity b;

    /** The controller's graph, or null before setGraph. */
    public final k_2 d;

    public NavController(androidx.navigation.NavController controller) {
        this.controller = controller;
        this.a_4 = (Context) field("mContext");
        this.b = (Activity) field("mActivity");
        NavGraph graph = (NavGraph) field("mGraph");
        this.d = graph == null ? null : new k_2(graph);
    }

    /** The number of destinations on the back stack, graphs not counted. */
    public int c() {
        return (Integer) i_2.call(androidx.navigation.NavController.class, "getDestinationCountOnBackStack", new Class<?>[0], controller);
    }

    /** NavController.getCurrentDestination(). */
    public i_2 b() {
        return i_2.of(controller.getCurrentDestination());
    }

    /** NavController.popBackStack(). */
    public boolean d() {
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
