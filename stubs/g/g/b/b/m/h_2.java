// Stand-in for Play services Tasks' Task (com.google.android.gms.tasks.Task): completes once; continuations run on their executor (the main looper when none is given).
package g.g.b.b.m;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public class h_2<TResult> {
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    /** Continuations added without an executor run on the main thread, as in Play services. */
    static Executor mainThread() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    public final synchronized boolean isComplete() {
        return complete;
    }

    public final synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public final synchronized boolean isCanceled() {
        return canceled;
    }

    public final synchronized Exception getException() {
        return exception;
    }

    /** The result of a successful task; a failed one throws its exception wrapped, as in Play services. */
    public final synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Waits until the task completes or the time runs out; false when it did not complete. */
    public final boolean await(long timeout, java.util.concurrent.TimeUnit unit) throws InterruptedException {
        return done.await(timeout, unit);
    }

    public final void setResult(TResult value) {
        finish(value, null, false);
    }

    public final void setException(Exception e) {
        finish(null, e, false);
    }

    public final void cancel() {
        finish(null, null, true);
    }

    private void finish(TResult value, Exception e, boolean cancel) {
        final List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        done.countDown();
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                listeners.add(r);
                return;
            }
        }
        r.run();
    }

    /** Copies the outcome of this task into another. */
    private void copyTo(h_2<TResult> target) {
        whenComplete(() -> {
            if (isCanceled()) {
                target.cancel();
            } else if (getException() != null) {
                target.setException(getException());
            } else {
                target.finish(result, null, false);
            }
        });
    }

    /** continueWith(Executor, Continuation). */
    public <R> h_2<R> a(final Executor executor, final a<TResult, R> continuation) {
        final h_2<R> next = new h_2<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                next.setResult(continuation.a(this));
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next;
    }

    /** continueWith(Continuation), on the main thread. */
    public <R> h_2<R> a(final a<TResult, R> continuation) {
        return a(mainThread(), continuation);
    }

    /** continueWithTask(Executor, Continuation). */
    public <R> h_2<R> b(final Executor executor, final a<TResult, h_2<R>> continuation) {
        final h_2<R> next = new h_2<>();
        whenComplete(() -> executor.execute(() -> runInto(next, () -> continuation.a(this))));
        return next;
    }

    /** Completes next with the outcome of the task that step returns. */
    private static <R> void runInto(h_2<R> next, java.util.concurrent.Callable<h_2<R>> step) {
        try {
            final h_2<R> task = step.call();
            if (task == null) {
                next.setException(new NullPointerException("Continuation returned null"));
            } else {
                task.copyTo(next);
            }
        } catch (Exception e) {
            next.setException(e);
        }
    }

    /** continueWithTask(Continuation), on the main thread. */
    public <R> h_2<R> b(final a<TResult, h_2<R>> continuation) {
        return b(mainThread(), continuation);
    }

    /** onSuccessTask(Executor, SuccessContinuation): a failed or canceled task passes its outcome on. */
    public <R> h_2<R> a(final Executor executor, final g<? super TResult, R> continuation) {
        final h_2<R> next = new h_2<>();
        whenComplete(() -> {
            if (isCanceled()) {
                next.cancel();
            } else if (getException() != null) {
                next.setException(getException());
            } else {
                executor.execute(() -> runInto(next, () -> continuation.a(result)));
            }
        });
        return next;
    }

    /** onSuccessTask(SuccessContinuation), on the main thread. */
    public <R> h_2<R> a(final g<? super TResult, R> continuation) {
        return a(mainThread(), continuation);
    }
}
