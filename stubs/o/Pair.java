// Stands in for kotlin.Pair under the shrunk package o (wraps the real Pair).
package o;

/** Two values, held in a real kotlin.Pair (which is final, so it is wrapped). */
public class Pair<A, B> implements java.io.Serializable {
    private final kotlin.Pair<A, B> pair;

    public Pair(A first, B second) {
        this.pair = new kotlin.Pair<>(first, second);
    }

    public final A getFirst() {
        return pair.getFirst();
    }

    public final B getSecond() {
        return pair.getSecond();
    }

    /** The real kotlin.Pair, for Kotlin code that takes one. */
    public final kotlin.Pair<A, B> toPair() {
        return pair;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Pair && pair.equals(((Pair<?, ?>) other).pair);
    }

    @Override
    public int hashCode() {
        return pair.hashCode();
    }

    @Override
    public String toString() {
        return pair.toString();
    }
}
