// Stands in for the Sequence that kotlin.collections' Iterable.asSequence() makes, under its shrunk name.
package o.q;

import java.util.Iterator;

/** A real Kotlin Sequence over an Iterable. */
public final class f<T> implements kotlin.sequences.Sequence<T> {
    private final Iterable<T> iterable;

    public f(Iterable<T> iterable) {
        this.iterable = iterable;
    }

    @Override
    public Iterator<T> iterator() {
        return iterable.iterator();
    }
}
