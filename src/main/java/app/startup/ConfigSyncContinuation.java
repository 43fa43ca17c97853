package app.startup;

import g.g.b.b.m.a;

/**
 * A step in the startup chain. It ignores the incoming task and reads the current state of
 * remoteConfig.
 */
public final class ConfigSyncContinuation<TResult, TContinuationResult> implements a
{
    public final g.g.e.p.i_2 remoteConfig;

    @Override
    public Object a(final g.g.b.b.m.h_2 task) {
        final g.g.e.p.i_2 remoteConfig = this.remoteConfig;
        final g.g.b.b.m.h_2<g.g.e.p.t.f> primaryCacheTask = remoteConfig.d.b();
        final g.g.b.b.m.h_2<g.g.e.p.t.f> defaultsCacheTask = remoteConfig.e.b();
        final g.g.b.b.m.h_2<g.g.e.p.t.f> secondaryCacheTask = remoteConfig.c.b();
        // This task is also handed directly to the final continuation, not only through the
        // combined result.
        final g.g.b.b.m.h_2 callableTask = g.g.b.b.d.n.f.a(remoteConfig.b, new g.g.e.p.c(remoteConfig));
        // Waits for all cached configs and the callable, then continues on the config executor.
        return g.g.b.b.d.n.f.a(new g.g.b.b.m.h_2[] { primaryCacheTask, defaultsCacheTask, secondaryCacheTask, callableTask }).a(remoteConfig.b, new g.g.e.p.d(callableTask));
    }

    public ConfigSyncContinuation(g.g.e.p.i_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
