package app.remote;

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
        long firstValue = ((Number) first).longValue();
        long secondValue = ((Number) second).longValue();
        Long l = firstValue;
        Long l2 = secondValue;
        return new o.h_2<>(l, l2);
    }
}
