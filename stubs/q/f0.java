// Stands in for okhttp3.ResponseBody under its shrunk name.
package q;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/** A real ResponseBody that hands everything on to the body it wraps; b_3 is its companion. */
public class f0 extends ResponseBody {
    public static final Companion b_3 = new Companion();

    private final ResponseBody body;

    public f0(ResponseBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }

    /** string(): the whole body as text. */
    public final String J() throws IOException {
        return string();
    }

    public static final class Companion {
        /** ResponseBody.create: a body holding content, of the given type. */
        public f0 a(byte[] content, x contentType) {
            return new f0(ResponseBody.create(contentType == null ? null : contentType.mediaType, content));
        }
    }
}
