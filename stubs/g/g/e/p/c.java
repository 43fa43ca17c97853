// Stand-in for Firebase Remote Config's getInfo callable (shrunk): answers the time of the last successful fetch in ms, -1 before any.
package g.g.e.p;

import java.util.concurrent.Callable;

public final class c implements Callable<Long> {
    public final i_2 a;

    public c(i_2 remoteConfig) {
        this.a = remoteConfig;
    }

    @Override
    public Long call() {
        return a.f.h.a.getLong("last_fetch_time_in_millis", -1L);
    }
}
