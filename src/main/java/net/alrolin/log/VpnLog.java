/*
 * Every call ends in android.util.Log under TAG. debug, info and warn go through log, which passes
 * the level to Log.println. The error forms use Log.e, so the throwable's stack trace is written
 * too.
 */
package net.alrolin.log;

import android.util.Log;

/**
 * The VPN core's log, written to the Android log under the tag "OpenVPN". Levels are those of
 * android.util.Log.
 */
public final class VpnLog {
    public static final String TAG = "OpenVPN";

    public static void debug(String message) {
        log(Log.DEBUG, message);
    }

    public static void info(String message) {
        log(Log.INFO, message);
    }

    public static void warn(String message) {
        log(Log.WARN, message);
    }

    /** Without a message the throwable's own text is logged. */
    public static void error(Throwable throwable, String message) {
        Log.e(TAG, message != null ? message : String.valueOf(throwable), throwable);
    }

    /** Bit 2 of mask leaves out message, as error(throwable) would. */
    public static void error(Throwable throwable, String message, int mask) {
        // Example: a mask of 2 or 3 drops the message, while 0 or 1 keeps it.
        error(throwable, (mask & 2) != 0 ? null : message);
    }

    public static void log(int level, String message) {
        Log.println(level, TAG, message);
    }
}
