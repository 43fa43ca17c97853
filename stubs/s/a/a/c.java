// Stands in for Anko's $$Anko$Factories$Sdk27ViewGroup (layout factories) under its shrunk name s.a.a.c.
package s.a.a;

import android.content.Context;

import o.v.b.Function1;
import org.jetbrains.anko._FrameLayout;
import org.jetbrains.anko._LinearLayout;
import org.jetbrains.anko._RelativeLayout;
import org.jetbrains.anko._ScrollView;
import org.jetbrains.anko._TableLayout;
import org.jetbrains.anko._TableRow;
import s.a.a.c0.a.ViewFactory;

public final class c {
    public static final c h = new c();

    private static final ViewFactory<_FrameLayout> FRAME_LAYOUT = new ViewFactory<>(_FrameLayout::new);
    private static final ViewFactory<_LinearLayout> LINEAR_LAYOUT = new ViewFactory<>(_LinearLayout::new);
    private static final ViewFactory<_RelativeLayout> RELATIVE_LAYOUT = new ViewFactory<>(_RelativeLayout::new);
    private static final ViewFactory<_ScrollView> SCROLL_VIEW = new ViewFactory<>(_ScrollView::new);
    private static final ViewFactory<_TableLayout> TABLE_LAYOUT = new ViewFactory<>(_TableLayout::new);
    private static final ViewFactory<_TableRow> TABLE_ROW = new ViewFactory<>(_TableRow::new);

    public Function1<Context, _FrameLayout> a() {
        return FRAME_LAYOUT;
    }

    public Function1<Context, _LinearLayout> b() {
        return LINEAR_LAYOUT;
    }

    public Function1<Context, _RelativeLayout> d() {
        return RELATIVE_LAYOUT;
    }

    public Function1<Context, _ScrollView> e() {
        return SCROLL_VIEW;
    }

    public Function1<Context, _TableLayout> f() {
        return TABLE_LAYOUT;
    }

    public Function1<Context, _TableRow> g() {
        return TABLE_ROW;
    }
}
