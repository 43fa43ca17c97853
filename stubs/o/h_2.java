// Stands in for kotlin.Pair under its shrunk name.
package o;

/** The same Pair as o.Pair, under its shrunk name. */
public final class h_2<A, B> extends Pair<A, B> {
    public h_2(A first, B second) {
        super(first, second);
    }
}
