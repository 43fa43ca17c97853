// Stands in for core's ActivityCompat under its shrunk name j.i.e.a.
package j.i.e;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

/** ActivityCompat under its shrunk name. */
public class a {

    protected a() {
    }

    /** ActivityCompat.requireViewById. */
    public static <T extends View> T a(Activity activity, int id) {
        return ActivityCompat.requireViewById(activity, id);
    }
}
