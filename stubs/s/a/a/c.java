// Stands in for Anko's $$Anko$Factories$Sdk27ViewGroup (layout factories) under its shrunk name s.a.a.c.
package s.a.a;

import android.content.Context;

import s.a.a.c0.a.ViewFactory;
import kotlin.jvm.functions.Function1;

public final class c {
    public static final c h = new c();

    private static final ViewFactory<q_2> FRAME_LAYOUT = new ViewFactory<>(q_2::new);
    private static final ViewFactory<r_2> LINEAR_LAYOUT = new ViewFactory<>(_LinearLayout::new);
    private static final ViewFactory<t_2> RELATIVE_LAYOUT = new ViewFactory<>(t_2::new);
    private static final ViewFactory<u> SCROLL_VIEW = new ViewFactory<>(u::new);
    private static final ViewFactory<v> TABLE_LAYOUT = new ViewFactory<>(v::new);
    private static final ViewFactory<w> TABLE_ROW = new ViewFactory<>(w::new);

    public Function1<Context, q_2> a() {
        return FRAME_LAYOUT;
    }

    public Function1<Context, r_2> b() {
        return LINEAR_LAYOUT;
    }

    public Function1<Context, t_2> d() {
        return RELATIVE_LAYOUT;
    }

    public Function1<Context, u> e() {
        return SCROLL_VIEW;
    }

    public Function1<Context, v> f() {
        return TABLE_LAYOUT;
    }

    public Function1<Context, w> g() {
        return TABLE_ROW;
    }
}
