// Stands in for kotlin.jvm.functions.Function1 under the shrunk package o.v.b.
package o.v.b;

/** The same function type as o.v.b.b, under its real name; implementers give either a or invoke. */
public interface Function1<P1, R> extends b<P1, R> {
    @Override
    default R a(P1 p1) {
        return invoke(p1);
    }
}
