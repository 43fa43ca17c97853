// Stands in for kotlin.jvm.functions.Function1 under its shrunk name (invoke shrunk to a).
package o.v.b;

/** A real Kotlin Function1; its implementers give a, and invoke hands on to it. */
public interface b<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R a(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return a(p1);
    }
}
