// Stands in for recyclerview's DividerItemDecoration under its shrunk name j.v.d.h_2.
package j.v.d;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.DividerItemDecoration;

/** DividerItemDecoration under its shrunk name. */
public class h_2 extends DividerItemDecoration {

    public h_2(Context context, int orientation) {
        super(context, orientation);
    }

    /** DividerItemDecoration.setDrawable. */
    public void a(Drawable drawable) {
        setDrawable(drawable);
    }
}
