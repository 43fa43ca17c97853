// Stands in for kotlin.jvm.functions.Function4 under the shrunk package o.v.b.
package o.v.b;

/** A real Kotlin Function4; its implementers give invoke, and a is the same call. */
public interface Function4<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    default R a(P1 p1, P2 p2, P3 p3, P4 p4) {
        return invoke(p1, p2, p3, p4);
    }
}
