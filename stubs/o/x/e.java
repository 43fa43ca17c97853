// Stands in for kotlin.ranges.RangesKt under its shrunk name.
package o.x;

import kotlin.ranges.RangesKt;

/** Kotlin's range helpers, handed on to the real RangesKt. */
public final class e {
    private e() {
    }

    /** coerceAtLeast(value, minimumValue). */
    public static long a(long value, long minimumValue) {
        return RangesKt.coerceAtLeast(value, minimumValue);
    }

    /** from until to: the range from, from + 1, ..., to - 1. */
    public static d b(int from, int to) {
        return new d(RangesKt.until(from, to));
    }
}
