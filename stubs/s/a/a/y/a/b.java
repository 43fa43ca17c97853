// Stands in for Anko's _CardView (cardview-v7) under its shrunk name s.a.a.y.a.b.
package s.a.a.y.a;

import android.content.Context;

public class b extends androidx.cardview.widget.CardView {
    public b(Context ctx) {
        super(ctx);
    }
}
