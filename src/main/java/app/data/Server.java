/*
 * Holds one VPN server row in memory: its id, display name, host, country code and a favorite
 * flag. ViewUtils.classParser picks the single public five-argument constructor. castValue turns
 * the favorite column's 0 or 1 into false or true before this constructor sees it. Every field
 * except favorite is fixed after construction. setFavorite changes only this object, not any
 * stored row.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

/**
 * One VPN server, as stored in the Server table. The constructor takes the columns in table order
 * (id, name, host, countryCode, favorite), so a class parser can build it from a row.
 */
public final class Server {
    private final long id;
    private final String name;
    private final String host;
    private final String countryCode;
    private boolean favorite;

    public Server(long id, String name, String host, String countryCode, boolean favorite) {
        // A null name, host or country code makes checkNotNullParameter throw a
        // NullPointerException that names the parameter. The fields are assigned only after all
        // three checks pass, so a Server never holds a null string.
        if (name == null) {
            Intrinsics.checkNotNullParameter(null, "name");
            throw null;
        }
        if (host == null) {
            Intrinsics.checkNotNullParameter(null, "host");
            throw null;
        }
        if (countryCode == null) {
            Intrinsics.checkNotNullParameter(null, "countryCode");
            throw null;
        }
        this.id = id;
        this.name = name;
        this.host = host;
        this.countryCode = countryCode;
        this.favorite = favorite;
    }

    public final long getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    /**
     * name() and countryCode() return the same fields as their get twins, so callers may use
     * either spelling.
     */
    public final String name() {
        return name;
    }

    public final String getHost() {
        return host;
    }

    /**
     * The country code is stored lower-cased, for example "ca".
     */
    public final String getCountryCode() {
        return countryCode;
    }

    public final String countryCode() {
        return countryCode;
    }

    /**
     * The flag drawable is named after the lower-cased country code, for example R.drawable.ca.
     */
    public final String getFlagName() {
        // FlagIcons.resourceFor does its own lower-casing of this code before it looks up the
        // drawable.
        return countryCode;
    }

    public final boolean isFavorite() {
        return favorite;
    }

    public final void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
