// Stands in for Anko's _LinearLayout under its shrunk name s.a.a.r_2.
package s.a.a;

import android.content.Context;

public class r_2 extends org.jetbrains.anko._LinearLayout {
    public r_2(Context ctx) {
        super(ctx);
    }
}
