package app.startup;

import g.g.b.b.m.a;
import g.g.e.p.o_2;

/**
 * A step in the startup chain. It ignores the incoming task and passes only remoteConfig and
 * settings on.
 */
public final class ConfigInitContinuation<TResult, TContinuationResult> implements a
{
    public final g.g.e.p.i_2 remoteConfig;
    public final o_2 settings;

    @Override
    public Object a(final g.g.b.b.m.h_2 task) {
        final g.g.e.p.i_2 remoteConfig = this.remoteConfig;
        final o_2 settings = this.settings;
        return g.g.b.b.d.n.f.a(remoteConfig.b, new g.g.e.p.h_2(remoteConfig, settings));
    }

    public ConfigInitContinuation(g.g.e.p.i_2 remoteConfig, o_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }
}
