// Stands in for okhttp3.OkHttpClient under its shrunk name (wraps the real client).
package q;

import okhttp3.OkHttpClient;

/** A real OkHttpClient (its constructor from a builder is not open, so it is wrapped). */
public final class z {
    public final OkHttpClient client;

    public z(OkHttpClient client) {
        this.client = client;
    }

    /** newCall(request). */
    public e a(c0 request) {
        return new b0(client.newCall(request.request));
    }
}
