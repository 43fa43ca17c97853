// Stands in for navigation's NavGraph under its shrunk name j.t.k_2.
package j.t;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.util.Iterator;

/** NavGraph under its shrunk name: wraps one real graph. */
public class k_2 extends i_2 implements Iterable<i_2> {

    /** The real graph. */
    public final NavGraph graph;

    /** The start destination's id. */
    public final int j_3;

    public k_2(NavGraph graph) {
        super(graph);
        this.graph = graph;
        this.j_3 = graph.getStartDestination();
    }

    /** The graph's direct children, each wrapped. */
    @Override
    public Iterator<i_2> iterator() {
        final Iterator<NavDestination> nodes = graph.iterator();
        return new Iterator<i_2>() {
            @Override
            public boolean hasNext() {
                return nodes.hasNext();
            }

            @Override
            public i_2 next() {
                return i_2.of(nodes.next());
            }
        };
    }
}
