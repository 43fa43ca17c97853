// Stands in for okhttp3.RealCall under its shrunk name (wraps the real Call).
package q;

import java.io.IOException;

import okhttp3.Call;

/** The client's real call (package-private in OkHttp, so the Call is wrapped). */
public final class b0 implements e {
    public final Call call;

    public b0(Call call) {
        this.call = call;
    }

    /** execute(): runs the call on this thread. */
    public e0 b() throws IOException {
        return new e0(call.execute());
    }
}
