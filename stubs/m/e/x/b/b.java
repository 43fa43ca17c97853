// Stands in for io.reactivex.internal.functions.ObjectHelper under its shrunk name.
package m.e.x.b;

import io.reactivex.internal.functions.ObjectHelper;

/** RxJava's null checks, handed on to the real ObjectHelper. */
public final class b {
    private b() {
    }

    /** requireNonNull(object, message). */
    public static <T> T a(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
