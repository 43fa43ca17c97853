// Stands in for okhttp3.internal.http.RealInterceptorChain under its shrunk name (wraps the real chain).
package q.j0.f;

import java.io.IOException;

import okhttp3.Interceptor;
import q.c0;
import q.e0;
import q.w;

/** The real interceptor chain; f is its request. */
public final class g_2 implements w.a {
    public final Interceptor.Chain chain;
    public final c0 f;

    public g_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.f = new c0(chain.request());
    }

    /** proceed(request). */
    public e0 a(c0 request) throws IOException {
        return new e0(chain.proceed(request.request));
    }
}
