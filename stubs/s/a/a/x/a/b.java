// Stands in for Anko's _Toolbar (appcompat-v7) under its shrunk name s.a.a.x.a.b.
package s.a.a.x.a;

import android.content.Context;

public class b extends org.jetbrains.anko.appcompat.v7._Toolbar {
    public b(Context ctx) {
        super(ctx);
    }
}
