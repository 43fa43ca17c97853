// Stand-in for Play services Tasks' static helpers (com.google.android.gms.tasks.Tasks: call, forResult, whenAllComplete, await), shrunk name.
package g.g.b.b.d.n;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import g.g.b.b.m.h_2;

public final class f {
    private f() {
    }

    /** Tasks.call: runs the callable on the executor. */
    public static <T> h_2<T> a(final Executor executor, final Callable<T> callable) {
        final h_2<T> task = new h_2<>();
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
    public static <T> h_2<T> c(final T result) {
        final h_2<T> task = new h_2<>();
        task.setResult(result);
        return task;
    }

    /** Tasks.whenAllComplete: succeeds with the tasks once every one has completed, whatever their outcome. */
    public static h_2<List<h_2<?>>> a(final h_2<?>... tasks) {
        final h_2<List<h_2<?>>> all = new h_2<>();
        final List<h_2<?>> list = new ArrayList<>(Arrays.asList(tasks));
        if (list.isEmpty()) {
            all.setResult(list);
            return all;
        }
        final AtomicInteger left = new AtomicInteger(list.size());
        final Executor direct = Runnable::run;
        for (h_2<?> task : list) {
            onDone(task, direct, () -> {
                if (left.decrementAndGet() == 0) {
                    all.setResult(list);
                }
            });
        }
        return all;
    }

    private static <T> void onDone(final h_2<T> task, final Executor executor, final Runnable action) {
        task.a(executor, (g.g.b.b.m.a<T, Object>) t -> {
            action.run();
            return null;
        });
    }

    /** Tasks.await with a timeout. */
    public static <T> T a(final h_2<T> task, final long timeout, final TimeUnit unit) throws Exception {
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
