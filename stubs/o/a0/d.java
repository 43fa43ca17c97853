// Stands in for kotlin.text.StringsKt under its shrunk name.
package o.a0;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers, handed on to the real StringsKt. mask has a bit per value parameter
 * (the receiver not counted): where it is set, that parameter takes its default.
 */
public final class d {
    private d() {
    }

    /** startsWith(prefix, ignoreCase) with its default mask. */
    public static boolean b(String string, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(string, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** isBlank(). */
    public static boolean b(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** substringAfter(delimiter, missingDelimiterValue) with its default mask. */
    public static String a(String string, String delimiter, String missingDelimiterValue, int mask) {
        return StringsKt.substringAfter(string, delimiter, (mask & 2) != 0 ? string : missingDelimiterValue);
    }

    /** split(delimiters, ignoreCase, limit) with its default mask. */
    public static List<String> a(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** toIntOrNull(radix). */
    public static Integer a(String string, int radix) {
        return StringsKt.toIntOrNull(string, radix);
    }

    /** trim(). */
    public static CharSequence d(CharSequence text) {
        return StringsKt.trim(text);
    }
}
