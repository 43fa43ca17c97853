// Stands in for appcompat's AppCompatResources under its shrunk name j.b.l.a.a.
package j.b.l.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** AppCompatResources under its shrunk name. */
public final class a {

    private a() {
    }

    /** AppCompatResources.getColorStateList. */
    public static ColorStateList b(Context context, int resId) {
        return AppCompatResources.getColorStateList(context, resId);
    }

    /** AppCompatResources.getDrawable. */
    public static Drawable c(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
