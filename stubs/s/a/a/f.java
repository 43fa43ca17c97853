// Stands in for Anko's AnkoContext (org.jetbrains.anko.AnkoContext) under its shrunk name s.a.a.f.
package s.a.a;

import android.content.Context;
import android.view.ViewManager;

/** The context a screen is built into; the work is done by g_2. */
public interface f<T> extends ViewManager {

    /** The shared companion, as AnkoContext.Companion. */
    a w = new a();

    /** AnkoContext.Companion: makes contexts. */
    final class a {
        /** create(ctx, setContentView): the context is its own owner. */
        public org.jetbrains.anko.AnkoContext<Context> a(Context ctx, boolean setContentView) {
            return org.jetbrains.anko.AnkoContext.Companion.create(ctx, ctx, setContentView);
        }

        /** create(ctx, owner) with setContentView false. */
        public <T> org.jetbrains.anko.AnkoContext<T> a(Context ctx, T owner) {
            return org.jetbrains.anko.AnkoContext.Companion.create(ctx, owner, false);
        }

        /** create(ctx, owner, setContentView) with its default arguments (mask bit 4: setContentView). */
        public static <T> org.jetbrains.anko.AnkoContext<T> a(a companion, Context ctx, T owner, boolean setContentView, int mask) {
            if ((mask & 4) != 0) {
                setContentView = false;
            }
            return org.jetbrains.anko.AnkoContext.Companion.create(ctx, owner, setContentView);
        }
    }
}
