package app.startup;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class ConfigFetchContinuation<TResult, TContinuationResult> implements Continuation
{
    public final FirebaseRemoteConfig remoteConfig;

    @Override
    public Object then(final Task task) {
        final ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        // When no interval has been stored, ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS is used as the fallback.
        final long minimumFetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // Developer mode fetches without any minimum interval.
        final long fetchInterval = fetchHandler.frcMetadata.frcMetadata.getBoolean("is_developer_mode_enabled", false) ? 0L : minimumFetchInterval;
        // The fetch continuation waits on the cached config task and runs on fetchHandler.executor with
        // the interval chosen above.
        return fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, cachedTask -> fetchHandler.fetchIfCacheExpiredAndNotThrottled(cachedTask, fetchInterval)).onSuccessTask(g.g.e.p.g_2.a).onSuccessTask(remoteConfig.executor, new g.g.e.p.e(remoteConfig));
    }

    public ConfigFetchContinuation(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }
}
