// Stands in for Anko's _ScrollView under its shrunk name s.a.a.u.
package s.a.a;

import android.content.Context;

public class u extends org.jetbrains.anko._ScrollView {
    public u(Context ctx) {
        super(ctx);
    }
}
