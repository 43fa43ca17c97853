// Stands in for appcompat's AppCompatEditText under its shrunk name j.b.p.k_2.
package j.b.p;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

/** AppCompatEditText under its shrunk name. */
public class k_2 extends AppCompatEditText {

    public k_2(Context context) {
        super(context);
    }
}
