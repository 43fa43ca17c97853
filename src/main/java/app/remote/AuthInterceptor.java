/*
 * Passes each request down the OkHttp chain and inspects the reply only while ViewUtils.isLoggedIn
 * reports a signed-in user. If the start of the body is a JSON object whose result is "error" and
 * whose message is "Email or Password Invalid", it calls ViewUtils.logout and returns a synthetic
 * 401 instead of the server's reply. Any other reply is returned as received, and so is every
 * reply while logged out. Failures raised along the way are rethrown unchanged through
 * sneakyThrow.
 */
package app.remote;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;
import kotlin.jvm.internal.Intrinsics;

public final class AuthInterceptor implements Interceptor {
    public final Context context;

    public AuthInterceptor(Context context) {
        // A null context fails immediately with an exception that names the parameter.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
    }

    /**
     * Builds an empty text/plain 401 over HTTP/1.1 that keeps the original request, so callers can
     * still tell which call it answers.
     */
    public final Response unauthorizedResponse(Response response) {
        Response.Builder builder = new Response.Builder();
        builder.code(401);
        builder.protocol(Protocol.HTTP_1_1);
        builder.message("Unauthorized");
        builder.request(response.request());
        builder.body(ResponseBody.create(MediaType.parse("text/plain"), new byte[0]));
        return builder.build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            if (chain == null) {
                Intrinsics.checkNotNullParameter(null, "chain");
                throw null;
            }
            // A chain of any other type fails here with ClassCastException.
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Response response = realChain.proceed(realChain.request());
            if (ViewUtils.isLoggedIn(this.context)) {
                try {
                    // peekBody copies at most 256 bytes without consuming the body, so the caller
                    // can still read it, and a longer body is cut off and usually fails to parse.
                    // A non-JSON body or one missing either key throws JSONException, which leaves
                    // the response unchanged.
                    JSONObject json = new JSONObject(response.peekBody(256L).string());
                    if (Intrinsics.areEqual(json.get("result"), "error")
                            && Intrinsics.areEqual(json.get("message"), "Email or Password Invalid")) {
                        ViewUtils.logout(this.context);
                        response = unauthorizedResponse(response);
                    }
                } catch (JSONException e) {
                }
            }
            return response;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
