package app.startup.transform;

/**
 * Formats one zone id for the AdColony zone list, quoted so that the joined list reads as a JSON
 * array, e.g. ["a","b"].
 */
public final class ZoneIdFormatter extends o.v.c.j_2 implements o.v.b.b {
    public static final ZoneIdFormatter INSTANCE = new ZoneIdFormatter();

    public ZoneIdFormatter() {
        super(1);
    }

    @Override
    public Object a(Object zoneId) {
        return "\"" + zoneId + "\"";
    }
}
