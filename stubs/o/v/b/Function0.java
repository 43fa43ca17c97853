// Stands in for kotlin.jvm.functions.Function0 under the shrunk package o.v.b.
package o.v.b;

/** The same function type as o.v.b.a, under its real name. */
public interface Function0<R> extends a<R> {
}
