// Stands in for Anko's _TextInputLayout (design) under its shrunk name s.a.a.b0.c.
package s.a.a.b0;

import android.content.Context;

public class c extends com.google.android.material.textfield.TextInputLayout {
    public c(Context ctx) {
        super(ctx);
    }
}
