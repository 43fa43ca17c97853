// Stand-in for Firebase Remote Config's activate step (a synthetic lambda of FirebaseRemoteConfig, shrunk name): makes the fetched container the activated one when it is newer.
package g.g.e.p;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class e implements SuccessContinuation<Object, Boolean> {
    public final FirebaseRemoteConfig a;

    public e(FirebaseRemoteConfig remoteConfig) {
        this.a = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object unused) throws Exception {
        final ConfigContainer fetched = Tasks.await(a.fetchedConfigsCache.get(), 5L, java.util.concurrent.TimeUnit.SECONDS);
        if (fetched == null) {
            return Tasks.forResult(false);
        }
        final Task<ConfigContainer> activatedTask = a.activatedConfigsCache.get();
        final ConfigContainer activated = activatedTask.isComplete() && activatedTask.isSuccessful() ? activatedTask.getResult() : null;
        if (activated != null && fetched.fetchTime.equals(activated.fetchTime)) {
            return Tasks.forResult(false);
        }
        return a.activatedConfigsCache.put(fetched).continueWith(a.executor, (Continuation<ConfigContainer, Boolean>) task -> task.getResult() != null);
    }
}
