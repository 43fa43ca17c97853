// Stand-in for Firebase Remote Config's setDefaults success step (a synthetic lambda of FirebaseRemoteConfig, shrunk name): ignores the stored container and answers null.
package g.g.e.p;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * Unlike FirebaseRemoteConfig, which then clears the fetched cache and answers true for any
 * successful put, this stub leaves the fetched container cached.
 */
public final class a implements SuccessContinuation<ConfigContainer, Void> {
    public static final a a = new a();

    @Override
    public Task<Void> then(ConfigContainer container) {
        return Tasks.forResult(null);
    }
}
