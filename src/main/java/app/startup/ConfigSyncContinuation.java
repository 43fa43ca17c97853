package app.startup;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A step in the startup chain. It ignores the incoming task and reads the current state of
 * remoteConfig.
 */
public final class ConfigSyncContinuation<TResult, TContinuationResult> implements Continuation
{
    public final g.g.e.p.i_2 remoteConfig;

    @Override
    public Object then(final Task task) {
        final g.g.e.p.i_2 remoteConfig = this.remoteConfig;
        final Task<g.g.e.p.t.f> primaryCacheTask = remoteConfig.d.b();
        final Task<g.g.e.p.t.f> defaultsCacheTask = remoteConfig.e.b();
        final Task<g.g.e.p.t.f> secondaryCacheTask = remoteConfig.c.b();
        // This task is also handed directly to the final continuation, not only through the
        // combined result.
        final Task callableTask = Tasks.call(remoteConfig.b, new g.g.e.p.c(remoteConfig));
        // Waits for all cached configs and the callable, then continues on the config executor.
        return Tasks.whenAllComplete(new Task[] { primaryCacheTask, defaultsCacheTask, secondaryCacheTask, callableTask }).continueWith(remoteConfig.b, new g.g.e.p.d(callableTask));
    }

    public ConfigSyncContinuation(g.g.e.p.i_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
