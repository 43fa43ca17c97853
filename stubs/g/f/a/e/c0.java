// Stand-in for CrashlyticsCore (com.crashlytics.android.core.CrashlyticsCore), shrunk name: records and logs the exceptions it is given.
package g.f.a.e;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class c0 {
    public final float a;
    public final boolean b;
    /** Every exception logged so far. */
    public final List<Throwable> c = Collections.synchronizedList(new ArrayList<>());

    public c0(float delay, Object listener, boolean disabled) {
        this.a = delay;
        this.b = disabled;
    }

    /** logException. */
    public void a(Throwable throwable) {
        if (b) {
            return;
        }
        if (throwable == null) {
            Log.w("CrashlyticsCore", "Crashlytics is ignoring a request to log a null exception.");
            return;
        }
        c.add(throwable);
        Log.w("CrashlyticsCore", "Logged exception", throwable);
    }
}
