/*
 * Finds a server's flag drawable by name at run time. For example, code "CA" is lower-cased to
 * "ca" and looked up as drawable "ca" in the app's package. A missing drawable gives 0, and
 * Locale.ENGLISH keeps the lower-casing independent of the device locale.
 */
package app.flags;

import android.content.Context;

import java.util.Locale;

import app.data.Server;

/**
 * Flag drawables, named by lower-case country code (ca, de, ...). 0 when there is none.
 */
public final class FlagIcons {
    private FlagIcons() {
    }

    public static int resourceFor(Server server, Context context) {
        return context.getResources().getIdentifier(server.countryCode().toLowerCase(Locale.ENGLISH), "drawable", context.getPackageName());
    }
}
