// Stand-in for Answers' AnswersEventValidator, shrunk name: null checks and string length limit, logged.
package g.f.a.c;

import android.util.Log;

import java.util.Locale;

public class e {
    public final int a = 100;

    /** isNull: logs and answers true for a null value. */
    public boolean a(Object value, String paramName) {
        if (value == null) {
            Log.e("Answers", paramName + " must not be null");
            return true;
        }
        return false;
    }

    /** limitStringLength. */
    public String a(String value) {
        if (value.length() > a) {
            Log.e("Answers", String.format(Locale.US, "String is too long, truncating to %d characters", a));
            return value.substring(0, a);
        }
        return value;
    }
}
