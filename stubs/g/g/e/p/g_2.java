// Stand-in for Firebase Remote Config's fetch success step (shrunk): ignores the fetch result and answers null.
package g.g.e.p;

import g.g.b.b.m.h_2;

public final class g_2 implements g.g.b.b.m.g<Object, Void> {
    public static final g_2 a = new g_2();

    @Override
    public h_2<Void> a(Object fetched) {
        return g.g.b.b.d.n.f.c(null);
    }
}
