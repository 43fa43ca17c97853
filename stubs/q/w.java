// Stands in for okhttp3.Interceptor under its shrunk name.
package q;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** A real Interceptor: OkHttp's intercept hands the chain, as the shrunk chain, to intercept(a). */
public interface w extends Interceptor {
    e0 intercept(a chain);

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return intercept(new q.j0.f.g_2(chain)).response;
    }

    /** Interceptor.Chain. */
    interface a {
    }
}
