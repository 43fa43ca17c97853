// Stands in for Anko's $$Anko$Factories$SupportV4ViewGroup (view pager) under its shrunk name s.a.a.f0.a.b.
package s.a.a.f0.a;

import android.content.Context;

import s.a.a.c0.a.ViewFactory;
import kotlin.jvm.functions.Function1;

public final class b {
    public static final b c = new b();

    private static final ViewFactory<d> VIEW_PAGER = new ViewFactory<>(d::new);

    public Function1<Context, d> b() {
        return VIEW_PAGER;
    }
}
