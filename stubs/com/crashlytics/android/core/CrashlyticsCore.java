// Stand-in for CrashlyticsCore (com.crashlytics.android.core.CrashlyticsCore): records and logs the exceptions it is given.
package com.crashlytics.android.core;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CrashlyticsCore {
    public final float delay;
    public final boolean disabled;
    /** Every exception logged so far. */
    public final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());

    public CrashlyticsCore(float delay, Object listener, boolean disabled) {
        this.delay = delay;
        this.disabled = disabled;
    }

    public void logException(Throwable throwable) {
        if (disabled) {
            return;
        }
        if (throwable == null) {
            Log.w("CrashlyticsCore", "Crashlytics is ignoring a request to log a null exception.");
            return;
        }
        // Kept in this list and the log; the library writes it as a non-fatal report.
        exceptions.add(throwable);
        Log.w("CrashlyticsCore", "Logged exception", throwable);
    }
}
