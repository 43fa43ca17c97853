/*
 * Sends database work to one background thread that every TaskScheduler shares, so blocks never
 * overlap and run in submission order. getInstance returns a scheduler tied to the application
 * context. enqueue wraps each block so that, on the worker thread, it fetches the DatabaseHelper
 * for that context and runs under its use lock. The returned Future carries the block's result.
 */
package app.main.core.tasks.scheduler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.data.DatabaseHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs database blocks off the main thread, one at a time, in the order they were enqueued. Each
 * block gets the app's database from DatabaseHelper.
 */
public final class TaskScheduler {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TaskScheduler");
        // A daemon thread never keeps the JVM from exiting while it waits for work. The thread
        // name identifies it in thread dumps.
        thread.setDaemon(true);
        return thread;
    });
    private static TaskScheduler instance;

    public final Context context;

    private TaskScheduler(Context context) {
        this.context = context;
    }

    /**
     * One scheduler per application.
     */
    public static synchronized TaskScheduler getInstance(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        // The check compares identity. A different application context replaces the instance,
        // while the static executor stays shared.
        if (instance == null || instance.context != applicationContext) {
            instance = new TaskScheduler(applicationContext);
        }
        return instance;
    }

    /**
     * Queues the block. A block that throws ends only itself: the failure is kept in the returned
     * Future and later blocks still run.
     */
    public final Future<?> enqueue(Function1<? super SQLiteDatabase, ?> block) {
        if (block == null) {
            Intrinsics.checkNotNullParameter(null, "block");
            throw null;
        }
        // The helper is looked up on the worker thread when the block runs, not when it is queued.
        // Its synchronized use also serialises this work against other callers of the helper.
        return executor.submit(() -> DatabaseHelper.Companion.getInstance(context).use(block));
    }
}
