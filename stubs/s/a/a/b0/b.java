// Stands in for Anko's $$Anko$Factories$DesignViewGroup (text input layout) under its shrunk name s.a.a.b0.b.
package s.a.a.b0;

import android.content.Context;

import s.a.a.c0.a.ViewFactory;
import kotlin.jvm.functions.Function1;

public final class b {
    public static final b b_3 = new b();

    private static final ViewFactory<c> TEXT_INPUT_LAYOUT = new ViewFactory<>(c::new);

    public Function1<Context, c> a() {
        return TEXT_INPUT_LAYOUT;
    }
}
