// Stands in for kotlin.collections.EmptyList under the shrunk package o.q.
package o.q;

import java.util.List;

/** INSTANCE is the real kotlin.collections.EmptyList. */
public final class EmptyList {
    public static final List INSTANCE = kotlin.collections.EmptyList.INSTANCE;

    private EmptyList() {
    }
}
