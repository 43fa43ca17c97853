// Stands in for Anko's _TableLayout under its shrunk name s.a.a.v.
package s.a.a;

import android.content.Context;

public class v extends android.widget.TableLayout {
    public v(Context ctx) {
        super(ctx);
    }
}
