// Stands in for okhttp3.MediaType under its shrunk name (wraps the real MediaType).
package q;

import okhttp3.MediaType;

/** A real MediaType (final, so it is wrapped); f is its companion with the parser. */
public final class x {
    public static final Companion f = new Companion();

    public final MediaType mediaType;

    public x(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }

    public static final class Companion {
        /** MediaType.parse: the media type of a string such as "text/plain", or null if it is none. */
        public x a(String string) {
            MediaType mediaType = MediaType.parse(string);
            return mediaType == null ? null : new x(mediaType);
        }
    }
}
