// Stand-in for Play services Tasks' static helpers (com.google.android.gms.tasks.Tasks: call, forResult, whenAllComplete, await).
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    /** Tasks.call: runs the callable on the executor. */
    public static <T> Task<T> call(final Executor executor, final Callable<T> callable) {
        final Task<T> task = new Task<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /** Tasks.forResult. */
    public static <T> Task<T> forResult(final T result) {
        final Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    /** Tasks.whenAllComplete: succeeds with the tasks once every one has completed, whatever their outcome. */
    public static Task<List<Task<?>>> whenAllComplete(final Task<?>... tasks) {
        final Task<List<Task<?>>> all = new Task<>();
        final List<Task<?>> list = new ArrayList<>(Arrays.asList(tasks));
        if (list.isEmpty()) {
            all.setResult(list);
            return all;
        }
        final AtomicInteger left = new AtomicInteger(list.size());
        final Executor direct = Runnable::run;
        for (Task<?> task : list) {
            onDone(task, direct, () -> {
                if (left.decrementAndGet() == 0) {
                    all.setResult(list);
                }
            });
        }
        return all;
    }

    private static <T> void onDone(final Task<T> task, final Executor executor, final Runnable action) {
        task.continueWith(executor, (Continuation<T, Object>) t -> {
            action.run();
            return null;
        });
    }

    /** Tasks.await with a timeout. */
    public static <T> T await(final Task<T> task, final long timeout, final TimeUnit unit) throws Exception {
        // No main-thread check here; Play services throws IllegalStateException when Tasks.await
        // runs on the main thread.
        if (!task.await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new java.util.concurrent.CancellationException("Task is already canceled");
        }
        throw new java.util.concurrent.ExecutionException(task.getException());
    }
}
