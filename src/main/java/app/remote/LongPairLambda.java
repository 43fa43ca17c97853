/*
 * Row-parser callback that turns two numeric column values into a Pair of longs;
 * ServerTableRefresher uses the first as the key matched against server ids and the second as the
 * saved flag.
 */
package app.remote;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LongPairLambda extends Lambda implements Function2 {
    public static final LongPairLambda INSTANCE = new LongPairLambda();

    public LongPairLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        long firstValue = ((Number) first).longValue();
        long secondValue = ((Number) second).longValue();
        return new Pair<>(firstValue, secondValue);
    }
}
