// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), shrunk name: logged exceptions go to CrashlyticsCore and the log.
package g.f.a;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

import g.f.a.c.b;
import g.f.a.e.c0;

public class a extends Kit {
    public final b a;
    public final g.f.a.d.a b;
    public final c0 c;

    public a(b answers, g.f.a.d.a beta, c0 core) {
        this.a = answers;
        this.b = beta;
        this.c = core;
    }

    /** Crashlytics.logException. */
    public static void a(Throwable throwable) {
        final a crashlytics = Fabric.getKit(a.class);
        if (crashlytics == null) {
            Log.w("CrashlyticsCore", "Crashlytics must be initialized by calling Fabric.with(Context) prior to calling Crashlytics.logException()", throwable);
            return;
        }
        crashlytics.c.a(throwable);
    }
}
