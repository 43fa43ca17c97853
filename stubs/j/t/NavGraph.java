// Stands in for navigation's NavGraph under the shrunk package j.t (a wrapper with its internals).
package j.t;

import java.util.Iterator;

/** NavGraph under the shrunk package: wraps one real graph. */
public class NavGraph extends NavDestination implements Iterable<NavDestination> {

    /** The real graph. */
    public final androidx.navigation.NavGraph graph;

    /** The start destination's id. */
    public final int mStartDestId;

    public NavGraph(androidx.navigation.NavGraph graph) {
        super(graph);
        this.graph = graph;
        this.mStartDestId = graph.getStartDestination();
    }

    /** The graph's direct children, each wrapped. */
    @Override
    public Iterator<NavDestination> iterator() {
        final Iterator<androidx.navigation.NavDestination> nodes = graph.iterator();
        // Unlike NavGraph's own iterator, which supports remove, this one throws
        // UnsupportedOperationException on remove.
        return new Iterator<NavDestination>() {
            @Override
            public boolean hasNext() {
                return nodes.hasNext();
            }

            @Override
            public NavDestination next() {
                return NavDestination.of(nodes.next());
            }
        };
    }
}
