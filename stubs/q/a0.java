// Stands in for okhttp3.Protocol under its shrunk name (wraps the real Protocol).
package q;

import okhttp3.Protocol;

/** A real Protocol (an enum, so it is wrapped). */
public final class a0 {
    public static final a0 HTTP_1_1 = new a0(Protocol.HTTP_1_1);

    public final Protocol protocol;

    private a0(Protocol protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        return protocol.toString();
    }
}
