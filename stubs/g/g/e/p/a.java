// Stand-in for Firebase Remote Config's setDefaults success step (shrunk): ignores the stored container and answers null.
package g.g.e.p;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import g.g.e.p.t.f;

public final class a implements SuccessContinuation<f, Void> {
    public static final a a = new a();

    @Override
    public Task<Void> then(f container) {
        return Tasks.forResult(null);
    }
}
