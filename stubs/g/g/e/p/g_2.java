// Stand-in for Firebase Remote Config's fetch success step (a synthetic lambda of FirebaseRemoteConfig, shrunk name): ignores the fetch result and answers null.
package g.g.e.p;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class g_2 implements SuccessContinuation<Object, Void> {
    public static final g_2 a = new g_2();

    @Override
    public Task<Void> then(Object fetched) {
        return Tasks.forResult(null);
    }
}
