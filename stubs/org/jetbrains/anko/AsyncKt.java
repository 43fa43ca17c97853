// Stands in for Anko's AsyncKt (org.jetbrains.anko: doAsync, uiThread).
package org.jetbrains.anko;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncKt {
    private static final ExecutorService EXECUTOR =
            Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());

    /** The default exception handler: prints the failure. */
    private static final Function1<Throwable, Unit> crashLogger = thr -> {
        thr.printStackTrace();
        return Unit.INSTANCE;
    };

    private AsyncKt() {
    }

    /**
     * doAsync: runs task on a background thread in an AnkoAsyncContext holding receiver weakly; a
     * failure goes to exceptionHandler when there is one.
     */
    public static <T> Future<Unit> doAsync(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
                                           Function1<? super AnkoAsyncContext<T>, ?> task) {
        final AnkoAsyncContext<T> context = new AnkoAsyncContext<>(new WeakReference<>(receiver));
        return EXECUTOR.submit(() -> {
            try {
                task.invoke(context);
            } catch (Throwable thr) {
                if (exceptionHandler != null) {
                    exceptionHandler.invoke(thr);
                }
            }
            return Unit.INSTANCE;
        });
    }

    /** doAsync with its default arguments (mask bit 1: no exception handler given, so failures are printed). */
    public static <T> Future<Unit> doAsync$default(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
                                                   Function1<? super AnkoAsyncContext<T>, ?> task, int mask, Object marker) {
        if ((mask & 1) != 0) {
            exceptionHandler = crashLogger;
        }
        return doAsync(receiver, exceptionHandler, task);
    }

    /**
     * uiThread: runs f with the referenced object on the main thread (at once when already there,
     * otherwise posted). False when the object is gone.
     */
    public static <T> boolean uiThread(AnkoAsyncContext<T> receiver, Function1<? super T, ?> f) {
        final T ref = receiver.getWeakRef().get();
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
