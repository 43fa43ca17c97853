// Stands in for kotlin.io.FilesKt under its shrunk name.
package o.u;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;

/** Kotlin's file helpers, handed on to the real FilesKt. */
public final class a {
    private a() {
    }

    /** File.writeText(text, charset) with its default mask (UTF-8 when the charset is left out). */
    public static void a(File file, String text, Charset charset, int mask) {
        FilesKt.writeText(file, text, (mask & 2) != 0 ? kotlin.text.Charsets.UTF_8 : charset);
    }
}
