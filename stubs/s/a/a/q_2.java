// Stands in for Anko's _FrameLayout under its shrunk name s.a.a.q_2.
package s.a.a;

import android.content.Context;

public class q_2 extends android.widget.FrameLayout {
    public q_2(Context ctx) {
        super(ctx);
    }
}
