// Stand-in for Firebase Remote Config's setConfigSettings callable (shrunk): stores the minimum fetch interval.
package g.g.e.p;

import java.util.concurrent.Callable;

public final class h_2 implements Callable<Void> {
    public final i_2 a;
    public final o_2 b;

    public h_2(i_2 remoteConfig, o_2 settings) {
        this.a = remoteConfig;
        this.b = settings;
    }

    @Override
    public Void call() {
        a.f.h.a.edit().putLong("minimum_fetch_interval_in_seconds", b.a).apply();
        return null;
    }
}
