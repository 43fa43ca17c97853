// Stands in for Anko's AnkoContextImpl under its real simple name; it leads to s.a.a.g_2.
package s.a.a;

import android.content.Context;

/** The context every AnkoContext.create makes, reachable as g_2 and as AnkoContextImpl (ctx, owner). */
public class AnkoContextImpl<T> extends g_2<T> {
    public final Context ctx;
    public final T owner;

    public AnkoContextImpl(Context ctx, T owner, boolean setContentView) {
        super(ctx, owner, setContentView);
        this.ctx = ctx;
        this.owner = owner;
    }
}
