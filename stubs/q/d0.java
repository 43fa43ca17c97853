// Stands in for okhttp3.RequestBody under its shrunk name.
package q;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/** A real RequestBody that hands everything on to the body it wraps (a FormBody, for example). */
public class d0 extends RequestBody {
    private final RequestBody body;

    public d0(RequestBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
