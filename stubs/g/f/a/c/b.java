// Stand-in for Answers (com.crashlytics.android.answers.Answers), shrunk name: records and logs the events it is given.
package g.f.a.c;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class b {
    /** Every event logged so far. */
    public final List<Object> a = Collections.synchronizedList(new ArrayList<>());

    /** Answers.getInstance: the Answers of the running Crashlytics, or null. */
    public static b j() {
        final g.f.a.a crashlytics = io.fabric.sdk.android.Fabric.getKit(g.f.a.a.class);
        return crashlytics != null ? crashlytics.a : null;
    }

    /** logPurchase. */
    public void a(u event) {
        if (event == null) {
            throw new NullPointerException("event must not be null");
        }
        a.add(event);
        Log.d("Answers", "Logged purchase event: " + event.c.b);
    }
}
