// Stands in for Anko's _TableRow under its shrunk name s.a.a.w.
package s.a.a;

import android.content.Context;

public class w extends android.widget.TableRow {
    public w(Context ctx) {
        super(ctx);
    }
}
