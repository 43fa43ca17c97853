// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig): fetched values come from Java system properties "remoteconfig.<key>", e.g. -Dremoteconfig.server_url=http://127.0.0.1:8080/
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * One config per FirebaseApp. Values are looked up in the activated config, then in the defaults,
 * then "" (as in Firebase). A fetch reads every system property named "remoteconfig.KEY" as the
 * value of KEY; a fetch is made again only after the minimum fetch interval. The fields are open
 * here because the app's code (app.startup.Config*Continuation) reads them directly.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    public final FirebaseApp app;
    /** The config's executor. */
    public final Executor executor;
    /** Fetched configs. */
    public final ConfigCacheClient fetchedConfigsCache;
    /** Activated configs. */
    public final ConfigCacheClient activatedConfigsCache;
    /** Default configs. */
    public final ConfigCacheClient defaultConfigsCache;
    /** Fetch handler. */
    public final ConfigFetchHandler fetchHandler;

    private FirebaseRemoteConfig(FirebaseApp app) {
        this.app = app;
        final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            final Thread thread = new Thread(runnable, "RemoteConfig");
            thread.setDaemon(true);
            return thread;
        });
        this.executor = executor;
        this.fetchedConfigsCache = new ConfigCacheClient(executor);
        this.activatedConfigsCache = new ConfigCacheClient(executor);
        this.defaultConfigsCache = new ConfigCacheClient(executor);
        final Context context = app.context;
        // One fixed preferences file serves every app here, unlike Firebase, which names the
        // settings file by app id and namespace.
        this.fetchHandler = new ConfigFetchHandler(executor, this.fetchedConfigsCache, new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    }

    /** The config of the default FirebaseApp. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        final FirebaseApp app = FirebaseApp.getInstance();
        // Keeps a single instance and replaces it when the default app changes; Firebase instead
        // keeps one instance per app.
        if (instance == null || instance.app != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    public String getString(String key) {
        String value = value(activatedConfigsCache, key);
        if (value != null) {
            return value;
        }
        value = value(defaultConfigsCache, key);
        if (value != null) {
            return value;
        }
        return "";
    }

    private static String value(ConfigCacheClient cache, String key) {
        final ConfigContainer container;
        try {
            // Like Firebase's blocking read: waits a few seconds for a pending cache write.
            container = Tasks.await(cache.get(), 5L, TimeUnit.SECONDS);
        } catch (Exception ex) {
            return null;
        }
        if (container == null || !container.configsJson.has(key)) {
            return null;
        }
        return container.configsJson.optString(key);
    }
}
