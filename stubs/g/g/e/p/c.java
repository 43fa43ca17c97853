// Stand-in for Firebase Remote Config's getInfo callable (a synthetic lambda of FirebaseRemoteConfig, shrunk name): answers the time of the last successful fetch in ms, -1 before any.
package g.g.e.p;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class c implements Callable<Long> {
    public final FirebaseRemoteConfig a;

    public c(FirebaseRemoteConfig remoteConfig) {
        this.a = remoteConfig;
    }

    @Override
    public Long call() {
        return a.fetchHandler.frcMetadata.frcMetadata.getLong("last_fetch_time_in_millis", -1L);
    }
}
