// Stand-in for Answers (com.crashlytics.android.answers.Answers): records and logs the events it is given.
package com.crashlytics.android.answers;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Answers {
    /** Every event logged so far. */
    public final List<Object> events = Collections.synchronizedList(new ArrayList<>());

    /** The Answers of the running Crashlytics, or null. */
    public static Answers getInstance() {
        final Crashlytics crashlytics = Fabric.getKit(Crashlytics.class);
        return crashlytics != null ? crashlytics.answers : null;
    }

    public void logPurchase(PurchaseEvent event) {
        if (event == null) {
            throw new NullPointerException("event must not be null");
        }
        // Events stay in this list and the log; nothing is sent to Answers.
        events.add(event);
        Log.d("Answers", "Logged purchase event: " + event.predefinedAttributes.attributes);
    }
}
