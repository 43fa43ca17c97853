// Stands in for kotlin.jvm.functions.Function2 under the shrunk package o.v.b.
package o.v.b;

/** The same function type as o.v.b.c, under its real name. */
public interface Function2<P1, P2, R> extends c<P1, P2, R> {
}
