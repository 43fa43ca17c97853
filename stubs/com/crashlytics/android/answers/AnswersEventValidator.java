// Stand-in for Answers' AnswersEventValidator (com.crashlytics.android.answers.AnswersEventValidator): null checks and string length limit, logged.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.Locale;

public class AnswersEventValidator {
    public final int maxStringLength = 100;

    /** Logs and answers true for a null value. */
    public boolean isNull(Object value, String paramName) {
        if (value == null) {
            // Only logs; the library's validator can be set to throw instead.
            Log.e("Answers", paramName + " must not be null");
            return true;
        }
        return false;
    }

    public String limitStringLength(String value) {
        if (value.length() > maxStringLength) {
            Log.e("Answers", String.format(Locale.US, "String is too long, truncating to %d characters", maxStringLength));
            return value.substring(0, maxStringLength);
        }
        return value;
    }
}
