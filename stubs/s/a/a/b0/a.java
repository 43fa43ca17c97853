// Stands in for Anko's $$Anko$Factories$DesignView (text input edit text) under its shrunk name s.a.a.b0.a.
package s.a.a.b0;

import android.content.Context;

import com.google.android.material.textfield.TextInputEditText;

import s.a.a.c0.a.ViewFactory;
import kotlin.jvm.functions.Function1;

public final class a {
    public static final a b = new a();

    private static final ViewFactory<TextInputEditText> TEXT_INPUT_EDIT_TEXT = new ViewFactory<>(TextInputEditText::new);

    public Function1<Context, TextInputEditText> a() {
        return TEXT_INPUT_EDIT_TEXT;
    }
}
