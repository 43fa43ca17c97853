/*
 * Third step of the startup chain: it reads the activated, default and fetched config caches and
 * runs a callable. It waits for all four tasks before continuing on the config executor.
 */
package app.startup;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ConfigSyncContinuation<TResult, TContinuationResult> implements Continuation
{
    public final FirebaseRemoteConfig remoteConfig;

    @Override
    public Object then(final Task task) {
        // The three cache reads start together, and whenAllComplete below completes even if some
        // of them fail.
        final Task<ConfigContainer> primaryCacheTask = remoteConfig.activatedConfigsCache.get();
        final Task<ConfigContainer> defaultsCacheTask = remoteConfig.defaultConfigsCache.get();
        final Task<ConfigContainer> secondaryCacheTask = remoteConfig.fetchedConfigsCache.get();
        // The callable task is also passed straight to the continuation, so the continuation gets
        // it directly rather than by searching the combined task list.
        final Task callableTask = Tasks.call(remoteConfig.executor, new g.g.e.p.c(remoteConfig));
        // Waits for all cached configs and the callable, then continues on the config executor.
        return Tasks.whenAllComplete(new Task[] { primaryCacheTask, defaultsCacheTask, secondaryCacheTask, callableTask }).continueWith(remoteConfig.executor, new g.g.e.p.d(callableTask));
    }

    public ConfigSyncContinuation(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
