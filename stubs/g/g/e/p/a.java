// Stand-in for Firebase Remote Config's setDefaults success step (shrunk): ignores the stored container and answers null.
package g.g.e.p;

import g.g.b.b.m.h_2;
import g.g.e.p.t.f;

public final class a implements g.g.b.b.m.g<f, Void> {
    public static final a a = new a();

    @Override
    public h_2<Void> a(f container) {
        return g.g.b.b.d.n.f.c(null);
    }
}
