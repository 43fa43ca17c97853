// Stand-in for Firebase Remote Config's ensureInitialized final step (shrunk): answers the result of the info task.
package g.g.e.p;

import java.util.List;

import g.g.b.b.m.h_2;

public final class d implements g.g.b.b.m.a<List<h_2<?>>, Object> {
    public final h_2 a;

    public d(h_2 infoTask) {
        this.a = infoTask;
    }

    @Override
    public Object a(h_2<List<h_2<?>>> unused) {
        return a.getResult();
    }
}
