// Stands in for kotlin.jvm.functions.Function0 under its shrunk name (invoke shrunk to a).
package o.v.b;

/** A real Kotlin Function0; its implementers give invoke, and a is the same call. */
public interface a<R> extends kotlin.jvm.functions.Function0<R> {
    default R a() {
        return invoke();
    }
}
