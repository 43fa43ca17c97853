package app.startup;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import g.g.e.p.t.j_2;

public final class ConfigFetchContinuation<TResult, TContinuationResult> implements Continuation
{
    public final g.g.e.p.i_2 remoteConfig;

    @Override
    public Object then(final Task task) {
        final g.g.e.p.i_2 remoteConfig = this.remoteConfig;
        final j_2 fetchHandler = remoteConfig.f;
        // When no interval has been stored, j_2.j is used as the fallback.
        final long minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", j_2.j);
        // Developer mode fetches without any minimum interval.
        final long fetchInterval = fetchHandler.h.a.getBoolean("is_developer_mode_enabled", false) ? 0L : minimumFetchInterval;
        // The fetch continuation waits on the cached config task and runs on fetchHandler.c with
        // the interval chosen above.
        return fetchHandler.f_2.b().continueWithTask(fetchHandler.c, cachedTask -> j_2.a(fetchHandler, fetchInterval, cachedTask)).onSuccessTask(g.g.e.p.g_2.a).onSuccessTask(remoteConfig.b, new g.g.e.p.e(remoteConfig));
    }

    public ConfigFetchContinuation(g.g.e.p.i_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
