// Stands in for Anko's $$Anko$Factories$AppcompatV7ViewGroup (toolbar) under its shrunk name s.a.a.x.a.a.
package s.a.a.x.a;

import android.content.Context;

import s.a.a.c0.a.ViewFactory;
import kotlin.jvm.functions.Function1;

public final class a {
    public static final a b = new a();

    private static final ViewFactory<s.a.a.x.a.b> TOOLBAR = new ViewFactory<>(s.a.a.x.a.b::new);

    public Function1<Context, s.a.a.x.a.b> a() {
        return TOOLBAR;
    }
}
