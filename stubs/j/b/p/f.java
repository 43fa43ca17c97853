// Stands in for appcompat's AppCompatButton under its shrunk name j.b.p.f.
package j.b.p;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

/** AppCompatButton under its shrunk name. */
public class f extends AppCompatButton {

    public f(Context context) {
        super(context);
    }
}
