// Stand-in for com.mopub.common.logging.MoPubLog: the log levels.
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel {
        DEBUG, INFO, NONE
    }
}
