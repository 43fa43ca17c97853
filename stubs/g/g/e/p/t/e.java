// Stand-in for Firebase Remote Config's ConfigCacheClient (shrunk): holds one config container, written on the executor.
package g.g.e.p.t;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class e {
    private final Executor executor;
    private Task<f> cached;

    public e(Executor executor) {
        this.executor = executor;
    }

    /** get: the cached container, or null when nothing was put. */
    public synchronized Task<f> b() {
        if (cached == null) {
            cached = Tasks.forResult(null);
        }
        return cached;
    }

    /** put. */
    public synchronized Task<f> a(final f container) {
        cached = Tasks.call(executor, () -> container);
        return cached;
    }
}
