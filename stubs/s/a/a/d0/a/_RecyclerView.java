// Stands in for Anko's _RecyclerView under its real simple name; it leads to s.a.a.d0.a.b.
package s.a.a.d0.a;

import android.content.Context;

/** The recycler view the factory makes, reachable as b and as _RecyclerView. */
public class _RecyclerView extends b {
    public _RecyclerView(Context ctx) {
        super(ctx);
    }
}
