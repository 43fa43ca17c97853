// Stands in for kotlin.jvm.functions.Function2 under its shrunk name (invoke shrunk to a).
package o.v.b;

/** A real Kotlin Function2; its implementers give a, and invoke hands on to it. */
public interface c<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R a(P1 p1, P2 p2);

    @Override
    default R invoke(P1 p1, P2 p2) {
        return a(p1, p2);
    }
}
