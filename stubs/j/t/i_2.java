// Stands in for navigation's NavDestination under its shrunk name j.t.i_2.
package j.t;

import android.content.Context;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** NavDestination under its shrunk name: wraps one real destination. */
public class i_2 {

    /** The real destination. */
    public final NavDestination destination;

    /** The destination's id. */
    public final int c_3;

    /** The graph holding the destination, or null at the root. */
    public final k_2 b;

    public i_2(NavDestination destination) {
        this.destination = destination;
        this.c_3 = destination.getId();
        NavGraph parent = destination.getParent();
        this.b = parent == null ? null : new k_2(parent);
    }

    /** Wraps a real destination, as a k_2 when it is a graph; null stays null. */
    public static i_2 of(NavDestination destination) {
        if (destination == null) {
            return null;
        }
        return destination instanceof NavGraph ? new k_2((NavGraph) destination) : new i_2(destination);
    }

    /** NavDestination.getDisplayName(Context, int): the id's resource name, or the number. */
    public static String a(Context context, int id) {
        return (String) call(NavDestination.class, "getDisplayName", new Class<?>[] {Context.class, int.class}, null, context, id);
    }

    /** NavDestination.buildDeepLinkIds(): the ids from the root down to this destination. */
    public int[] b() {
        return (int[]) call(NavDestination.class, "buildDeepLinkIds", new Class<?>[0], destination);
    }

    /** Calls a member the library keeps to its own package. */
    static Object call(Class<?> owner, String name, Class<?>[] types, Object target, Object... args) {
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
