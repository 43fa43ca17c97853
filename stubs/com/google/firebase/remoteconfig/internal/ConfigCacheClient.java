// Stand-in for Firebase Remote Config's ConfigCacheClient (com.google.firebase.remoteconfig.internal.ConfigCacheClient): holds one config container, written on the executor.
package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Keeps the container in memory only, while Firebase's cache client also writes it to a file.
 */
public class ConfigCacheClient {
    private final Executor executor;
    private Task<ConfigContainer> cached;

    public ConfigCacheClient(Executor executor) {
        this.executor = executor;
    }

    /** The cached container, or null when nothing was put. */
    public synchronized Task<ConfigContainer> get() {
        if (cached == null) {
            cached = Tasks.forResult(null);
        }
        return cached;
    }

    public synchronized Task<ConfigContainer> put(final ConfigContainer container) {
        cached = Tasks.call(executor, () -> container);
        return cached;
    }
}
