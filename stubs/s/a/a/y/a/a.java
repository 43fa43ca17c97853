// Stands in for Anko's $$Anko$Factories$CardviewV7ViewGroup (card view) under its shrunk name s.a.a.y.a.a.
package s.a.a.y.a;

import android.content.Context;

import s.a.a.c0.a.ViewFactory;
import kotlin.jvm.functions.Function1;

public final class a {
    public static final a b = new a();

    private static final ViewFactory<s.a.a.y.a.b> CARD_VIEW = new ViewFactory<>(s.a.a.y.a.b::new);

    public Function1<Context, s.a.a.y.a.b> a() {
        return CARD_VIEW;
    }
}
