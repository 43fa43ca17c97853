// Stands in for navigation's NavDestination under the shrunk package j.t (a wrapper with its internals).
package j.t;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** NavDestination under the shrunk package: wraps one real destination. */
public class NavDestination {

    /** The real destination. */
    public final androidx.navigation.NavDestination destination;

    /** The destination's id. */
    public final int mId;

    /** The graph holding the destination, or null at the root. */
    public final NavGraph mParent;

    public NavDestination(androidx.navigation.NavDestination destination) {
        this.destination = destination;
        this.mId = destination.getId();
        androidx.navigation.NavGraph parent = destination.getParent();
        // The parent is read once, so a later change of parent on the real destination is not
        // seen, and every wrap builds new wrappers up the whole chain of graphs.
        this.mParent = parent == null ? null : new NavGraph(parent);
    }

    /** Wraps a real destination, as a NavGraph when it is a graph; null stays null. */
    public static NavDestination of(androidx.navigation.NavDestination destination) {
        if (destination == null) {
            return null;
        }
        return destination instanceof androidx.navigation.NavGraph ? new NavGraph((androidx.navigation.NavGraph) destination) : new NavDestination(destination);
    }

    /** NavDestination.getDisplayName(Context, int): the id's resource name, or the number. */
    public static String getDisplayName(Context context, int id) {
        return (String) call(androidx.navigation.NavDestination.class, "getDisplayName", new Class<?>[] {Context.class, int.class}, null, context, id);
    }

    /** NavDestination.buildDeepLinkIds(): the ids from the root down to this destination. */
    public int[] buildDeepLinkIds() {
        return (int[]) call(androidx.navigation.NavDestination.class, "buildDeepLinkIds", new Class<?>[0], destination);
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
