// Stands in for kotlin.collections.MapsKt under its shrunk name.
package o.q;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

/** Kotlin's map helpers, handed on to the real MapsKt. */
public final class e {
    private e() {
    }

    /** mapOf(vararg pairs). */
    public static <K, V> Map<K, V> a(kotlin.Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** mutableMapOf(vararg pairs). */
    public static <K, V> Map<K, V> b(kotlin.Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mutableMapOf(pairs);
    }

    /** emptyMap(). */
    public static <K, V> Map<K, V> a() {
        return MapsKt.emptyMap();
    }

    /** mapCapacity(expectedSize): the HashMap capacity that holds that many entries. */
    public static int a(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** Iterable.toMap(destination): puts each pair (shrunk o.Pair or kotlin.Pair) into destination. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <M extends Map> M a(Iterable pairs, M destination) {
        List<kotlin.Pair<Object, Object>> real = new ArrayList<>();
        for (Object pair : pairs) {
            real.add(pair instanceof o.Pair ? ((o.Pair) pair).toPair() : (kotlin.Pair<Object, Object>) pair);
        }
        return (M) MapsKt.toMap(real, (Map<Object, Object>) destination);
    }
}
