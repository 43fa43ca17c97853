package app.startup;

import g.g.b.b.m.a;

import kotlin.Unit;

/**
 * Ends the chain with Unit, whatever the previous task's outcome was.
 */
public final class ConfigCompletionContinuation<TResult, TContinuationResult> implements a<TResult, TContinuationResult>
{
    @Override
    public Object a(final g.g.b.b.m.h_2 task) {
        return Unit.INSTANCE;
    }

    public ConfigCompletionContinuation(BaseVpnApplication application, g.g.e.p.i_2 remoteConfig) {
    }
}
