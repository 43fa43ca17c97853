// Stands in for Anko's $$Anko$Factories$Sdk27View (view factories) under its shrunk name s.a.a.b.
package s.a.a;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;

import s.a.a.c0.a.ViewFactory;
import kotlin.jvm.functions.Function1;

public final class b {
    public static final b i = new b();

    private static final ViewFactory<ImageButton> IMAGE_BUTTON = new ViewFactory<>(ImageButton::new);
    private static final ViewFactory<ImageView> IMAGE_VIEW = new ViewFactory<>(ImageView::new);
    private static final ViewFactory<Space> SPACE = new ViewFactory<>(Space::new);
    private static final ViewFactory<View> VIEW = new ViewFactory<>(View::new);
    private static final ViewFactory<WebView> WEB_VIEW = new ViewFactory<>(WebView::new);

    public Function1<Context, ImageButton> b() {
        return IMAGE_BUTTON;
    }

    public Function1<Context, ImageView> c() {
        return IMAGE_VIEW;
    }

    public Function1<Context, Space> e() {
        return SPACE;
    }

    public Function1<Context, View> g() {
        return VIEW;
    }

    public Function1<Context, WebView> h() {
        return WEB_VIEW;
    }
}
