// Stands in for Anko's _ViewPager (support-v4) under its shrunk name s.a.a.f0.a.d.
package s.a.a.f0.a;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class d extends ViewPager {
    public d(Context ctx) {
        super(ctx);
    }

    /** addOnPageChangeListener under its shrunk name. */
    public void a(ViewPager.OnPageChangeListener listener) {
        addOnPageChangeListener(listener);
    }
}
