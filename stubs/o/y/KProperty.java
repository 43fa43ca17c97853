// Stands in for kotlin.reflect.KProperty under the shrunk package o.y.
package o.y;

/** A real Kotlin KProperty; the property references in o.v.c implement it. */
public interface KProperty<R> extends kotlin.reflect.KProperty<R> {
}
