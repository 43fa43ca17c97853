package app.remote;

import kotlin.Pair;

public final class LongPairLambda extends o.v.c.j_2 implements o.v.b.c {
    public static final LongPairLambda INSTANCE = new LongPairLambda();

    public LongPairLambda() {
        super(2);
    }

    /**
     * Turns two numeric cursor columns into a pair of Longs. Non-integral numbers are truncated by
     * longValue.
     */
    @Override
    public Object a(Object first, Object second) {
        long longValue = ((Number) first).longValue();
        long longValue2 = ((Number) second).longValue();
        Long l = longValue;
        Long l2 = longValue2;
        return new Pair<>(l, l2);
    }
}
