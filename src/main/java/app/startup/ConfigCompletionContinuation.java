package app.startup;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;

/**
 * Ends the chain with Unit, whatever the previous task's outcome was.
 */
public final class ConfigCompletionContinuation<TResult, TContinuationResult> implements Continuation<TResult, TContinuationResult>
{
    @Override
    public Object then(final Task task) {
        return Unit.INSTANCE;
    }

    public ConfigCompletionContinuation(BaseVpnApplication application, g.g.e.p.i_2 remoteConfig) {
    }
}
