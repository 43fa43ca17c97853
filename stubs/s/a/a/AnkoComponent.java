// Stands in for Anko's AnkoComponent under its real simple name; it leads to s.a.a.e.
package s.a.a;

import android.view.View;

/**
 * AnkoComponent whose createView may be written against any of the AnkoContext names; an
 * implementation overrides one of them and the others hand on to it.
 */
public interface AnkoComponent<T> extends e<T> {
    default View createView(org.jetbrains.anko.AnkoContext<T> ui) {
        return createView((AnkoContext<? extends T>) ui);
    }

    default View createView(AnkoContext<? extends T> ui) {
        return a(ui);
    }

    @SuppressWarnings("unchecked")
    @Override
    default View a(f<? extends T> ui) {
        return createView((org.jetbrains.anko.AnkoContext<T>) ui);
    }
}
