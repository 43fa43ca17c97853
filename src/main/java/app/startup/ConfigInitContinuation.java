package app.startup;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import g.g.e.p.o_2;

/**
 * A step in the startup chain. It ignores the incoming task and passes only remoteConfig and
 * settings on.
 */
public final class ConfigInitContinuation<TResult, TContinuationResult> implements Continuation
{
    public final g.g.e.p.i_2 remoteConfig;
    public final o_2 settings;

    @Override
    public Object then(final Task task) {
        final g.g.e.p.i_2 remoteConfig = this.remoteConfig;
        final o_2 settings = this.settings;
        return Tasks.call(remoteConfig.b, new g.g.e.p.h_2(remoteConfig, settings));
    }

    public ConfigInitContinuation(g.g.e.p.i_2 remoteConfig, o_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }
}
