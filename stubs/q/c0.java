// Stands in for okhttp3.Request under its shrunk name (wraps the real Request).
package q;

import okhttp3.Request;

/** A real Request (final, so it is wrapped). */
public final class c0 {
    public final Request request;

    public c0(Request request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return request.toString();
    }

    /** Request.Builder. */
    public static class a {
        private final Request.Builder builder = new Request.Builder();

        /** url(String). */
        public a b(String url) {
            builder.url(url);
            return this;
        }

        /** post(body). */
        public a a(d0 body) {
            builder.post(body);
            return this;
        }

        /** build(). */
        public c0 a() {
            return new c0(builder.build());
        }
    }
}
