// Stands in for appcompat's AppCompatTextView under its shrunk name j.b.p.y.
package j.b.p;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/** AppCompatTextView under its shrunk name. */
public class y extends AppCompatTextView {

    public y(Context context) {
        super(context);
    }
}
