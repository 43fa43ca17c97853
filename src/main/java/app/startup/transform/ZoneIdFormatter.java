/*
 * A stateless one-argument function, shared through INSTANCE, that wraps its argument's string
 * form in double quotes without escaping anything inside.
 */
package app.startup.transform;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Formats one zone id for the AdColony zone list, quoted so that the joined list reads as a JSON
 * array, e.g. ["a","b"].
 */
public final class ZoneIdFormatter extends Lambda implements Function1 {
    public static final ZoneIdFormatter INSTANCE = new ZoneIdFormatter();

    public ZoneIdFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object zoneId) {
        // A null zone id becomes the quoted text "null".
        return "\"" + zoneId + "\"";
    }
}
