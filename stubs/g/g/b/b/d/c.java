// Stand-in for GoogleApiAvailability (com.google.android.gms.common.GoogleApiAvailability), shrunk name: Play services count as available (0).
package g.g.b.b.d;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class c {
    /** The instance. */
    public static final c e_3 = new c();

    /** isGooglePlayServicesAvailable: 0 is SUCCESS. */
    public int b(Context context) {
        return 0;
    }

    /** showErrorDialogFragment: there is no error to show for SUCCESS. */
    public boolean b(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        return false;
    }
}
