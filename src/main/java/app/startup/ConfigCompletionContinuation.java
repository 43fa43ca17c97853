/*
 * Last step of the Remote Config startup chain: then ignores the finished task and returns Unit,
 * and the constructor keeps neither argument.
 */
package app.startup;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.Unit;

public final class ConfigCompletionContinuation<TResult, TContinuationResult> implements Continuation<TResult, TContinuationResult>
{
    @Override
    public Object then(final Task task) {
        return Unit.INSTANCE;
    }

    public ConfigCompletionContinuation(BaseVpnApplication application, FirebaseRemoteConfig remoteConfig) {
    }
}
