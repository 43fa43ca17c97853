// Stand-in for Firebase Remote Config's ConfigFetchHandler (com.google.firebase.remoteconfig.internal.ConfigFetchHandler): "fetches" from the Java system properties remoteconfig.<key>.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigFetchHandler {
    /** Default minimum fetch interval: 12 hours in seconds. */
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = TimeUnit.HOURS.toSeconds(12L);
    /** The setting prefix: the system property "remoteconfig.server_url" is the fetched value of "server_url". */
    public static final String PROPERTY_PREFIX = "remoteconfig.";

    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigMetadataClient frcMetadata;

    public ConfigFetchHandler(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient frcMetadata) {
        this.executor = executor;
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.frcMetadata = frcMetadata;
    }

    /**
     * The cached fetch stands while it is younger than the interval; otherwise the values are read
     * from the system properties and put in the fetched cache.
     */
    public Task<ConfigContainer> fetchIfCacheExpiredAndNotThrottled(Task<ConfigContainer> cachedTask, long minimumFetchIntervalInSeconds) {
        final long now = System.currentTimeMillis();
        final long lastFetch = frcMetadata.frcMetadata.getLong("last_fetch_time_in_millis", -1L);
        // Only the interval is checked here, with no throttling or backoff after failed fetches as
        // in Firebase. Example: with a last fetch at 1,000 ms and a 60 s interval, the cached
        // result stands until 61,000 ms.
        if (cachedTask.isSuccessful() && cachedTask.getResult() != null && lastFetch >= 0L
                && now < lastFetch + TimeUnit.SECONDS.toMillis(minimumFetchIntervalInSeconds)) {
            return Tasks.forResult(cachedTask.getResult());
        }
        final ConfigContainer container;
        try {
            final JSONObject configs = new JSONObject();
            final Properties properties = System.getProperties();
            for (String name : properties.stringPropertyNames()) {
                if (name.startsWith(PROPERTY_PREFIX)) {
                    configs.put(name.substring(PROPERTY_PREFIX.length()), properties.getProperty(name));
                }
            }
            final ConfigContainer.Builder builder = ConfigContainer.newBuilder();
            builder.builderConfigsJson = configs;
            builder.builderFetchTime = new Date(now);
            container = builder.build();
        } catch (Exception ex) {
            final Task<ConfigContainer> failed = new Task<>();
            failed.setException(ex);
            return failed;
        }
        frcMetadata.frcMetadata.edit().putLong("last_fetch_time_in_millis", now).apply();
        return fetchedConfigsCache.put(container);
    }
}
