// Stands in for Anko's layout-param properties (CustomLayoutPropertiesKt) under its shrunk name s.a.a.o_2.
package s.a.a;

import android.view.ViewGroup;

public final class o_2 {
    private o_2() {
    }

    /** horizontalMargin: left and right. */
    public static void a(ViewGroup.MarginLayoutParams params, int value) {
        params.leftMargin = value;
        params.rightMargin = value;
    }

    /** margin: every side. */
    public static void b(ViewGroup.MarginLayoutParams params, int value) {
        params.leftMargin = value;
        params.topMargin = value;
        params.rightMargin = value;
        params.bottomMargin = value;
    }

    /** verticalMargin: top and bottom. */
    public static void c(ViewGroup.MarginLayoutParams params, int value) {
        params.topMargin = value;
        params.bottomMargin = value;
    }
}
