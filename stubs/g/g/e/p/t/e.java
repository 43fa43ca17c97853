// Stand-in for Firebase Remote Config's ConfigCacheClient (shrunk): holds one config container, written on the executor.
package g.g.e.p.t;

import java.util.concurrent.Executor;

import g.g.b.b.m.h_2;

public class e {
    private final Executor executor;
    private h_2<f> cached;

    public e(Executor executor) {
        this.executor = executor;
    }

    /** get: the cached container, or null when nothing was put. */
    public synchronized h_2<f> b() {
        if (cached == null) {
            cached = g.g.b.b.d.n.f.c(null);
        }
        return cached;
    }

    /** put. */
    public synchronized h_2<f> a(final f container) {
        cached = g.g.b.b.d.n.f.a(executor, () -> container);
        return cached;
    }
}
