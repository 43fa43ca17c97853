// Stand-in for Firebase Remote Config (FirebaseRemoteConfig, shrunk): fetched values come from Java system properties "remoteconfig.<key>", e.g. -Dremoteconfig.server_url=http://127.0.0.1:8080/
package g.g.e.p;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;


import g.g.e.p.t.j_2;
import g.g.e.p.t.m;

/**
 * One config per FirebaseApp. Values are looked up in the activated config, then in the defaults,
 * then "" (as in Firebase). A fetch reads every system property named "remoteconfig.KEY" as the
 * value of KEY; a fetch is made again only after the minimum fetch interval.
 */
public class i_2 extends FirebaseRemoteConfig {
    private static i_2 instance;

    public final FirebaseApp app;
    /** The config's executor. */
    public final Executor b;
    /** Fetched configs. */
    public final g.g.e.p.t.e c;
    /** Activated configs. */
    public final g.g.e.p.t.e d;
    /** Default configs. */
    public final g.g.e.p.t.e e;
    /** Fetch handler. */
    public final j_2 f;

    private i_2(FirebaseApp app) {
        this.app = app;
        final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            final Thread thread = new Thread(runnable, "RemoteConfig");
            thread.setDaemon(true);
            return thread;
        });
        this.b = executor;
        this.c = new g.g.e.p.t.e(executor);
        this.d = new g.g.e.p.t.e(executor);
        this.e = new g.g.e.p.t.e(executor);
        final Context context = app.context;
        this.f = new j_2(executor, this.c, new m(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE)));
    }

    /** getInstance: the config of the default FirebaseApp. */
    public static synchronized i_2 a() {
        final FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new i_2(app);
        }
        return instance;
    }

    /** getString. */
    @Override
    public String a(String key) {
        String value = value(d, key);
        if (value != null) {
            return value;
        }
        value = value(e, key);
        if (value != null) {
            return value;
        }
        return "";
    }

    private static String value(g.g.e.p.t.e cache, String key) {
        final g.g.e.p.t.f container;
        try {
            // Like Firebase's blocking read: waits a few seconds for a pending cache write.
            container = Tasks.await(cache.b(), 5L, TimeUnit.SECONDS);
        } catch (Exception ex) {
            return null;
        }
        if (container == null || !container.a.has(key)) {
            return null;
        }
        return container.a.optString(key);
    }
}
