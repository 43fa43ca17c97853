// Stands in for Anko's $$Anko$Factories$CustomViews (verticalLayout) under its shrunk name s.a.a.a.
package s.a.a;

import android.content.Context;
import android.widget.LinearLayout;

import o.v.b.Function1;
import org.jetbrains.anko._LinearLayout;
import s.a.a.c0.a.ViewFactory;

public final class a {
    public static final a b = new a();

    private static final ViewFactory<_LinearLayout> VERTICAL_LAYOUT = new ViewFactory<>(ctx -> {
        _LinearLayout layout = new _LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    });

    /** Vertical linear layouts; the result is both an _LinearLayout. */
    @SuppressWarnings("unchecked")
    public <T extends _LinearLayout> Function1<Context, T> a() {
        return (Function1<Context, T>) (Function1<Context, ?>) VERTICAL_LAYOUT;
    }
}
