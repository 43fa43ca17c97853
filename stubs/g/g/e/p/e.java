// Stand-in for Firebase Remote Config's activate step (shrunk): makes the fetched container the activated one when it is newer.
package g.g.e.p;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import g.g.e.p.t.f;

public final class e implements SuccessContinuation<Object, Boolean> {
    public final i_2 a;

    public e(i_2 remoteConfig) {
        this.a = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object unused) throws Exception {
        final f fetched = Tasks.await(a.c.b(), 5L, java.util.concurrent.TimeUnit.SECONDS);
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        final Task<f> activatedTask = a.d.b();
        final f activated = activatedTask.isComplete() && activatedTask.isSuccessful() ? activatedTask.getResult() : null;
        if (activated != null && fetched.b.equals(activated.b)) {
            return Tasks.forResult(false);
        }
        return a.d.a(fetched).continueWith(a.b, (Continuation<f, Boolean>) task -> task.getResult() != null);
    }
}
