// Stand-in for Firebase Remote Config's setConfigSettings callable (a synthetic lambda of FirebaseRemoteConfig, shrunk name): stores the minimum fetch interval.
package g.g.e.p;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.Callable;

public final class h_2 implements Callable<Void> {
    public final FirebaseRemoteConfig a;
    public final FirebaseRemoteConfigSettings b;

    public h_2(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.a = remoteConfig;
        this.b = settings;
    }

    @Override
    public Void call() {
        // FirebaseRemoteConfig also stores the settings' fetch timeout; this stub writes only the
        // minimum fetch interval.
        a.fetchHandler.frcMetadata.frcMetadata.edit().putLong("minimum_fetch_interval_in_seconds", b.getMinimumFetchIntervalInSeconds()).apply();
        return null;
    }
}
