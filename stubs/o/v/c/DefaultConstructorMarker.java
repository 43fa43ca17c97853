// Stands in for kotlin.jvm.internal.DefaultConstructorMarker under the shrunk package o.v.c.
package o.v.c;

/** Marks Kotlin's synthetic constructors; callers always pass null. */
public final class DefaultConstructorMarker {
}
