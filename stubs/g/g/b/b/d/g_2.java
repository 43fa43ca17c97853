// Stand-in for GooglePlayServicesUtilLight (com.google.android.gms.common), shrunk name: which result codes the user can fix.
package g.g.b.b.d;

public class g_2 {
    /** SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED, SERVICE_DISABLED and SERVICE_INVALID are recoverable. */
    public static boolean isUserRecoverableError(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }
}
