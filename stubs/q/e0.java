// Stands in for okhttp3.Response under its shrunk name (wraps the real Response).
package q;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** A real Response (final, so it is wrapped); a_4 is its request and g_4 its body. */
public final class e0 {
    public final Response response;
    public final c0 a_4;
    public final f0 g_4;

    public e0(Response response) {
        this.response = response;
        this.a_4 = new c0(response.request());
        ResponseBody body = response.body();
        this.g_4 = body == null ? null : body instanceof f0 ? (f0) body : new f0(body);
    }

    /** isSuccessful(). */
    public boolean v() {
        return response.isSuccessful();
    }

    /** peekBody(byteCount). */
    public f0 e(long byteCount) throws IOException {
        return new f0(response.peekBody(byteCount));
    }

    @Override
    public String toString() {
        return response.toString();
    }

    /** Response.Builder; c, d and g_4 (code, message, body) are applied on build. */
    public static class a {
        private final Response.Builder builder = new Response.Builder();
        public int c = -1;
        public String d;
        public f0 g_4;

        /** protocol(protocol). */
        public a a(a0 protocol) {
            builder.protocol(protocol.protocol);
            return this;
        }

        /** request(request). */
        public a a(c0 request) {
            builder.request(request.request);
            return this;
        }

        /** build(). */
        public e0 a() {
            return new e0(builder.code(c).message(d).body(g_4).build());
        }
    }
}
