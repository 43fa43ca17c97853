/*
 * Checks which answers make the app's HTTP client log the user out, by sending real requests
 * through ViewUtils.httpClient to BackendStandIn. The class starts the host once and stops it
 * after, and each test clears the shared client first. The single test walks through logged in,
 * logged out, and logged in with a wrong password.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.BackendStandIn;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;
import start.AppLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** AuthInterceptor's logout rule, through the app's HTTP client against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthInterceptorTest {
    private Context app;
    private SharedPreferences prefs;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts the host, and with it BackendStandIn, whose baseUrl every request here goes to.
        AppLauncher.host();
    }

    @AfterClass
    public static void stopBackend() {
        BackendStandIn.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Each test has a new application but keeps static fields: the one client would check the
        // login of an earlier test's application.
        ReflectionHelpers.setStaticField(ViewUtils.class, "client", null);
    }

    @Test
    public void onlyInvalidCredentialsWhileLoggedInLogOut() throws Exception {
        prefs.edit().putString("email", "rule@example.com").putString("password", "pw").commit();
        // Answers passed through unchanged while logged in: success, another error, a body that is not JSON.
        assertEquals("200 {\"result\":\"success\"}", post("/signup", "rule@example.com", "pw"));
        assertEquals("200 {\"result\":\"error\",\"message\":\"A user already exists with that email address\"}",
                post("/signup", "rule@example.com", "pw"));
        // A page whose body is not JSON still comes back with its 200 and does not trigger a
        // logout.
        assertEquals(200, call(new Request.Builder().url(BackendStandIn.baseUrl() + "/index.php?rp=/knowledgebase").build()).code());
        assertEquals("pw", prefs.getString("password", null));

        // Invalid credentials while not logged in (no password stored) pass through.
        prefs.edit().remove("password").commit();
        // Only the password is removed, so the e-mail is still stored when the client checks
        // whether the user is logged in.
        assertEquals("200 {\"result\":\"error\",\"message\":\"Email or Password Invalid\"}", post("/login", "rule@example.com", "wrong"));
        assertEquals("rule@example.com", prefs.getString("email", null));

        // Invalid credentials while logged in: an empty 401 and the password is forgotten, the e-mail kept.
        prefs.edit().putString("password", "pw").commit();
        // "401 " is the code, a space and an empty body: the backend's error text is replaced, not
        // passed on.
        assertEquals("401 ", post("/login", "rule@example.com", "wrong"));
        assertNull(prefs.getString("password", null));
        assertEquals("rule@example.com", prefs.getString("email", null));
    }

    /** Code and body of the backend's answer to a form post, as the app's client returns it. */
    private String post(String path, String email, String password) throws Exception {
        // Both fields are sent form-encoded, the way the app's login and signup screens post them.
        FormBody form = new FormBody.Builder().add("email", email).add("password", password).build();
        // try-with-resources closes the response, and with it the connection, after the body has
        // been read.
        try (Response response = call(new Request.Builder().url(BackendStandIn.baseUrl() + path).post(form).build())) {
            return response.code() + " " + response.body().string();
        }
    }

    private Response call(Request request) throws Exception {
        // The client is built lazily from app. After setUp clears the field, the first call in a
        // test builds a client for this test's application.
        return ViewUtils.httpClient(app).newCall(request).execute();
    }
}
