// Stands in for Anko's _RecyclerView (recyclerview-v7) under its shrunk name s.a.a.d0.a.b.
package s.a.a.d0.a;

import android.content.Context;

public class b extends androidx.recyclerview.widget.RecyclerView {
    public b(Context ctx) {
        super(ctx);
    }
}
