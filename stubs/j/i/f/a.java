// Stands in for core's ContextCompat under its shrunk name j.i.f.a.
package j.i.f;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** ContextCompat under its shrunk name. */
public class a {

    protected a() {
    }

    /** ContextCompat.getColor. */
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /** ContextCompat.getSystemService. */
    public static <T> T a(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    /** ContextCompat.startForegroundService. */
    public static void a(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
