// Stand-in for Firebase Remote Config's ConfigFetchHandler (shrunk): "fetches" from the Java system properties remoteconfig.<key>.
package g.g.e.p.t;

import java.util.Date;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class j_2 {
    /** Default minimum fetch interval: 12 hours in seconds. */
    public static final long j = TimeUnit.HOURS.toSeconds(12L);
    /** The setting prefix: the system property "remoteconfig.server_url" is the fetched value of "server_url". */
    public static final String PROPERTY_PREFIX = "remoteconfig.";

    public final Executor c;
    public final e f_2;
    public final m h;

    public j_2(Executor executor, e fetchedCache, m metadata) {
        this.c = executor;
        this.f_2 = fetchedCache;
        this.h = metadata;
    }

    /**
     * fetchIfCacheExpiredAndNotThrottled: the cached fetch stands while it is younger than the
     * interval; otherwise the values are read from the system properties and put in the fetched
     * cache.
     */
    public static Task<f> a(j_2 handler, long minimumFetchIntervalInSeconds, Task<f> cachedTask) {
        final long now = System.currentTimeMillis();
        final long lastFetch = handler.h.a.getLong("last_fetch_time_in_millis", -1L);
        if (cachedTask.isSuccessful() && cachedTask.getResult() != null && lastFetch >= 0L
                && now < lastFetch + TimeUnit.SECONDS.toMillis(minimumFetchIntervalInSeconds)) {
            return Tasks.forResult(cachedTask.getResult());
        }
        final f container;
        try {
            final JSONObject configs = new JSONObject();
            final Properties properties = System.getProperties();
            for (String name : properties.stringPropertyNames()) {
                if (name.startsWith(PROPERTY_PREFIX)) {
                    configs.put(name.substring(PROPERTY_PREFIX.length()), properties.getProperty(name));
                }
            }
            final f.b builder = f.a();
            builder.a = configs;
            builder.b = new Date(now);
            container = builder.a();
        } catch (Exception ex) {
            final Task<f> failed = new Task<>();
            failed.setException(ex);
            return failed;
        }
        handler.h.a.edit().putLong("last_fetch_time_in_millis", now).apply();
        return handler.f_2.a(container);
    }
}
