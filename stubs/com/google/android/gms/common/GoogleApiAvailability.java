// Stand-in for GoogleApiAvailability (com.google.android.gms.common.GoogleApiAvailability): Play services count as available (0).
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    /** 0 is SUCCESS. */
    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS, whereas the library checks the installed Play services.
        return 0;
    }

    /** There is no error to show for SUCCESS. */
    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener cancelListener) {
        return false;
    }
}
