// Stand-in for Firebase Remote Config's activate step (shrunk): makes the fetched container the activated one when it is newer.
package g.g.e.p;

import g.g.b.b.m.h_2;
import g.g.e.p.t.f;

public final class e implements g.g.b.b.m.g<Object, Boolean> {
    public final i_2 a;

    public e(i_2 remoteConfig) {
        this.a = remoteConfig;
    }

    @Override
    public h_2<Boolean> a(Object unused) throws Exception {
        final f fetched = g.g.b.b.d.n.f.a(a.c.b(), 5L, java.util.concurrent.TimeUnit.SECONDS);
        if (fetched == null) {
            return g.g.b.b.d.n.f.c(false);
        }
        final h_2<f> activatedTask = a.d.b();
        final f activated = activatedTask.isComplete() && activatedTask.isSuccessful() ? activatedTask.getResult() : null;
        if (activated != null && fetched.b.equals(activated.b)) {
            return g.g.b.b.d.n.f.c(false);
        }
        return a.d.a(fetched).a(a.b, (g.g.b.b.m.a<f, Boolean>) task -> task.getResult() != null);
    }
}
