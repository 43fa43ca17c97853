// Stand-in for Firebase Remote Config's ensureInitialized final step (a synthetic lambda of FirebaseRemoteConfig, shrunk name): answers the result of the info task.
package g.g.e.p;

import java.util.List;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class d implements Continuation<List<Task<?>>, Object> {
    public final Task a;

    public d(Task infoTask) {
        this.a = infoTask;
    }

    @Override
    public Object then(Task<List<Task<?>>> unused) {
        return a.getResult();
    }
}
