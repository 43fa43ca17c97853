// Stand-in for Play services Tasks' Task (com.google.android.gms.tasks.Task): completes once; continuations run on their executor (the main looper when none is given).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public class Task<TResult> {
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
            // Plain RuntimeException here; Play services throws its RuntimeExecutionException
            // subclass.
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
    private void copyTo(Task<TResult> target) {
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
    public <R> Task<R> continueWith(final Executor executor, final Continuation<TResult, R> continuation) {
        final Task<R> next = new Task<>();
        whenComplete(() -> executor.execute(() -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                // A continuation that calls getResult on a failed task ends with the wrapping
                // RuntimeException here; Play services unwraps its RuntimeExecutionException and
                // passes on the cause.
                next.setException(e);
            }
        }));
        return next;
    }

    /** continueWith(Continuation), on the main thread. */
    public <R> Task<R> continueWith(final Continuation<TResult, R> continuation) {
        return continueWith(mainThread(), continuation);
    }

    /** continueWithTask(Executor, Continuation). */
    public <R> Task<R> continueWithTask(final Executor executor, final Continuation<TResult, Task<R>> continuation) {
        final Task<R> next = new Task<>();
        whenComplete(() -> executor.execute(() -> runInto(next, () -> continuation.then(this))));
        return next;
    }

    /** Completes next with the outcome of the task that step returns. */
    private static <R> void runInto(Task<R> next, java.util.concurrent.Callable<Task<R>> step) {
        try {
            final Task<R> task = step.call();
            if (task == null) {
                next.setException(new NullPointerException("Continuation returned null"));
            } else {
                task.copyTo(next);
            }
        } catch (Exception e) {
            // No unwrapping of getResult's wrapper here either, unlike Play services.
            next.setException(e);
        }
    }

    /** continueWithTask(Continuation), on the main thread. */
    public <R> Task<R> continueWithTask(final Continuation<TResult, Task<R>> continuation) {
        return continueWithTask(mainThread(), continuation);
    }

    /** onSuccessTask(Executor, SuccessContinuation): a failed or canceled task passes its outcome on. */
    public <R> Task<R> onSuccessTask(final Executor executor, final SuccessContinuation<? super TResult, R> continuation) {
        final Task<R> next = new Task<>();
        whenComplete(() -> {
            if (isCanceled()) {
                next.cancel();
            } else if (getException() != null) {
                next.setException(getException());
            } else {
                executor.execute(() -> runInto(next, () -> continuation.then(result)));
            }
        });
        return next;
    }

    /** onSuccessTask(SuccessContinuation), on the main thread. */
    public <R> Task<R> onSuccessTask(final SuccessContinuation<? super TResult, R> continuation) {
        return onSuccessTask(mainThread(), continuation);
    }
}
