// Stands in for Anko's AnkoContext under the name s.a.a.AnkoContext; it leads to s.a.a.f.
package s.a.a;

import android.content.Context;

/** AnkoContext by its real simple name; contexts are made by org.jetbrains.anko.AnkoContext.Companion. */
public interface AnkoContext<T> extends f<T> {

    Companion Companion = new Companion();

    final class Companion {
        public <T> org.jetbrains.anko.AnkoContext<T> create(Context ctx, T owner, boolean setContentView) {
            return org.jetbrains.anko.AnkoContext.Companion.create(ctx, owner, setContentView);
        }

        /** create with its default arguments (mask bit 4: setContentView). */
        public static <T> org.jetbrains.anko.AnkoContext<T> a(Companion companion, Context ctx, T owner, boolean setContentView, int mask) {
            return f.a.a(f.w, ctx, owner, setContentView, mask);
        }
    }
}
