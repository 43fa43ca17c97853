// Stands in for Anko's AnkoLogger (org.jetbrains.anko.AnkoLogger).
package org.jetbrains.anko;

/** Marks a class that logs; its tag is the simple class name cut to the 23 characters Log accepts. */
public interface AnkoLogger {
    default String getLoggerTag() {
        String tag = getClass().getSimpleName();
        return tag.length() <= 23 ? tag : tag.substring(0, 23);
    }
}
