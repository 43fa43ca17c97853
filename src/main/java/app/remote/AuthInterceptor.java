package app.remote;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import q.a0;
import q.e0;
import q.f0;
import q.w;
import q.x;
import kotlin.jvm.internal.Intrinsics;

/**
 * While the user is logged in, a JSON response reporting invalid credentials logs the user out.
 * The response is then replaced by an empty 401.
 */
public final class AuthInterceptor implements w {
    public final Context context;

    public AuthInterceptor(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context;
    }

    /**
     * Builds a fresh response: status 401, message "Unauthorized", HTTP/1.1, and an empty
     * text/plain body.
     */
    public final e0 unauthorizedResponse(e0 response) {
        e0.a builder = new e0.a();
        builder.c = 401;
        builder.a(a0.HTTP_1_1);
        builder.d = "Unauthorized";
        builder.a(response.a_4);
        builder.g_4 = f0.b_3.a(new byte[0], x.f.a("text/plain"));
        return builder.a();
    }

    @Override
    public e0 intercept(w.a chain) {
        try {
            if (chain == null) {
                Intrinsics.checkNotNullParameter(null, "chain");
                throw null;
            }
            q.j0.f.g_2 realChain = (q.j0.f.g_2) chain;
            e0 response = realChain.a(realChain.f);
            if (ViewUtils.isLoggedIn(this.context)) {
                try {
                    // A body that is not valid JSON is passed through unchanged.
                    JSONObject jSONObject = new JSONObject(response.e(256L).J());
                    if (Intrinsics.areEqual(jSONObject.get("result"), (Object) "error")
                            && Intrinsics.areEqual(jSONObject.get("message"), (Object) "Email or Password Invalid")) {
                        ViewUtils.logout(this.context);
                        response = unauthorizedResponse(response);
                    }
                } catch (JSONException e) {
                }
            }
            return response;
        } catch (Throwable throwable) {
            // Rethrows checked exceptions unchanged even though intercept declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
