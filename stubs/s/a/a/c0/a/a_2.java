// Stands in for Anko's AnkoContextThemeWrapper (org.jetbrains.anko.internals) under its shrunk name s.a.a.c0.a.a_2.
package s.a.a.c0.a;

import android.content.Context;
import android.view.ContextThemeWrapper;

/** A context carrying one style; a keeps the style id so that the same style is not wrapped twice. */
public class a_2 extends ContextThemeWrapper {
    public final int a;

    public a_2(Context base, int theme) {
        super(base, theme);
        this.a = theme;
    }
}
