// Stand-in for GooglePlayServicesUtil (com.google.android.gms.common.GooglePlayServicesUtil; isUserRecoverableError is declared in GooglePlayServicesUtilLight, which it extends): which result codes the user can fix.
package com.google.android.gms.common;

public final class GooglePlayServicesUtil {
    /** SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED, SERVICE_DISABLED and SERVICE_INVALID are recoverable. */
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }
}
