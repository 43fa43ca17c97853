// Stands in for Anko's $$Anko$Factories$RecyclerviewV7ViewGroup (recycler view) under its shrunk name s.a.a.d0.a.a.
package s.a.a.d0.a;

import android.content.Context;

import s.a.a.c0.a.ViewFactory;
import kotlin.jvm.functions.Function1;

public final class a {
    public static final a b = new a();

    private static final ViewFactory<_RecyclerView> RECYCLER_VIEW = new ViewFactory<>(_RecyclerView::new);

    /** Recycler views; the result is both an s.a.a.d0.a.b and an _RecyclerView. */
    @SuppressWarnings("unchecked")
    public <T extends s.a.a.d0.a.b> Function1<Context, T> a() {
        return (Function1<Context, T>) (Function1<Context, ?>) RECYCLER_VIEW;
    }
}
