// Stands in for Anko's _LinearLayout under its real simple name; it leads to s.a.a.r_2.
package s.a.a;

import android.content.Context;

/** The linear layout every factory makes, reachable as r_2 and as _LinearLayout. */
public class _LinearLayout extends r_2 {
    public _LinearLayout(Context ctx) {
        super(ctx);
    }
}
