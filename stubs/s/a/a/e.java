// Stands in for Anko's AnkoComponent under its shrunk name s.a.a.e (createView shrunk to a).
package s.a.a;

import android.view.View;

/** Builds a screen into an AnkoContext. */
public interface e<T> {
    View a(f<? extends T> ui);

    default View createView(f<? extends T> ui) {
        return a(ui);
    }
}
