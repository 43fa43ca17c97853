// Stands in for Anko's _RelativeLayout under its shrunk name s.a.a.t_2.
package s.a.a;

import android.content.Context;

public class t_2 extends org.jetbrains.anko._RelativeLayout {
    public t_2(Context ctx) {
        super(ctx);
    }
}
