// Stands in for kotlin.ranges.IntRange under its shrunk name (wraps the real IntRange).
package o.x;

import java.util.Iterator;

import kotlin.ranges.IntRange;

/** A real IntRange (final, so it is wrapped), iterated as Integers. */
public final class d implements Iterable<Integer> {
    public final IntRange range;

    public d(IntRange range) {
        this.range = range;
    }

    @Override
    public Iterator<Integer> iterator() {
        return range.iterator();
    }

    @Override
    public String toString() {
        return range.toString();
    }
}
