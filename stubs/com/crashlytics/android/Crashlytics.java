// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics): logged exceptions go to CrashlyticsCore and the log.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.beta.Beta;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public final Answers answers;
    public final Beta beta;
    public final CrashlyticsCore core;

    public Crashlytics(Answers answers, Beta beta, CrashlyticsCore core) {
        this.answers = answers;
        this.beta = beta;
        this.core = core;
    }

    public static void logException(Throwable throwable) {
        final Crashlytics crashlytics = Fabric.getKit(Crashlytics.class);
        if (crashlytics == null) {
            Log.w("CrashlyticsCore", "Crashlytics must be initialized by calling Fabric.with(Context) prior to calling Crashlytics.logException()", throwable);
            return;
        }
        crashlytics.core.logException(throwable);
    }
}
