/*
 * Second step of the startup chain: it holds the Remote Config instance and the settings and,
 * whatever the previous task's outcome, schedules a callable on the config executor.
 */
package app.startup;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class ConfigInitContinuation<TResult, TContinuationResult> implements Continuation
{
    public final FirebaseRemoteConfig remoteConfig;
    public final FirebaseRemoteConfigSettings settings;

    @Override
    public Object then(final Task task) {
        // The returned task is the one the next continuation waits on, so the sync step starts
        // only after this callable ends.
        return Tasks.call(remoteConfig.executor, new g.g.e.p.h_2(remoteConfig, settings));
    }

    public ConfigInitContinuation(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }
}
