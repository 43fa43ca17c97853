// Stands in for Anko's AsyncKt (doAsync, uiThread) under its shrunk name s.a.a.j_2.
package s.a.a;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class j_2 {
    private static final ExecutorService EXECUTOR =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());

    private j_2() {
    }

    /**
     * doAsync with its default arguments (mask bit 1: no exception handler given, so failures are
     * printed): runs task on a background thread in an AnkoAsyncContext holding receiver weakly.
     */
    public static <T> Future<Unit> a(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
                                     Function1<? super AnkoAsyncContext<T>, ?> task, int mask) {
        final AnkoAsyncContext<T> context = new AnkoAsyncContext<>(new WeakReference<>(receiver));
        return EXECUTOR.submit(() -> {
            try {
                task.invoke(context);
            } catch (Throwable thr) {
                if ((mask & 1) != 0) {
                    thr.printStackTrace();
                } else if (exceptionHandler != null) {
                    exceptionHandler.invoke(thr);
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * uiThread: runs f with the referenced object on the main thread (at once when already there,
     * otherwise posted). False when the object is gone.
     */
    public static <T> boolean b(d<T> receiver, Function1<? super T, ?> f) {
        final T ref = receiver.a.get();
        if (ref == null) {
            return false;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            f.invoke(ref);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> f.invoke(ref));
        }
        return true;
    }
}
