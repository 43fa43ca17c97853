/*
 * Drives the activity through launch and account flows against a backend reached over HTTP: the
 * first screen for new and returning users, sign-up and sign-in through the login dialog, logout
 * when stored credentials are rejected, and the info dialog. The current screen is whatever sits
 * in R.id.container. Because login and config run on background threads, tests wait with waitFor,
 * which idles the main looper until a condition holds or 15 s pass. setUp clears ViewUtils' static
 * client and waits until the remote config carries server_url, so no flow starts before the
 * backend's address is known.
 */
package com.ellevan.secure;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ellevan.secure.service.LoginService;
import com.ellevan.secure.ui.info.InfoDialogFragment;
import com.ellevan.secure.ui.intro.IntroFragment;
import com.ellevan.secure.ui.launch.LaunchFragment;
import com.ellevan.secure.ui.login.LoginDialogFragment;
import com.ellevan.secure.ui.main.MainFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lifetimevpn.secure.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.remote.ViewUtils;
import backend.BackendStandIn;
import start.AppLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Launch, intro, login dialog, logout on invalid credentials, info dialog. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndAccountTest {
    private Context app;
    private SharedPreferences prefs;

    @BeforeClass
    public static void startBackend() throws Exception {
        AppLauncher.host();
    }

    @AfterClass
    public static void stopBackend() {
        BackendStandIn.stop();
    }

    @Before
    public void setUp() throws Exception {
        AppLauncher.installNativeLibraries();
        app = RuntimeEnvironment.getApplication();
        // These default preferences hold the email and password that decide the first screen and
        // that sign-in writes.
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Each test has a new application but keeps static fields: the app's one HTTP client would
        // check the login of an earlier test's application.
        ReflectionHelpers.setStaticField(ViewUtils.class, "client", null);
        // The application fetches its remote config (the backend's URL) in the background at start.
        waitFor(() -> !FirebaseRemoteConfig.getInstance().getString("server_url").isEmpty());
    }

    @Test
    public void firstRunShowsIntroAndTheNotificationChannelExists() {
        // With empty preferences the intro is the first screen; the notification channel must
        // already exist once setup has run.
        ElleVanActivity activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        assertTrue(screen(activity) instanceof IntroFragment);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("OpenVPN Notification Channel"));
    }

    @Test
    public void returningUserGetsLaunchScreenThenMain() {
        prefs.edit().putString("email", "back@example.com").putString("password", "secret").commit();
        ActivityController<ElleVanActivity> controller = Robolectric.buildActivity(ElleVanActivity.class);
        List<Class<?>> shown = new ArrayList<>();
        // The callback is registered before setup, so shown catches the very first attached
        // fragment; false limits it to this manager's own fragments, so the screens' child
        // fragments are not recorded.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
                shown.add(f.getClass());
            }
        }, false);
        controller.setup();
        AppLauncher.runHost();
        // The launch screen must attach first, and the main screen must be the one left in the
        // container.
        assertEquals(LaunchFragment.class, shown.get(0));
        assertTrue(screen(controller.get()) instanceof MainFragment);
    }

    @Test
    public void introSignsUpAGeneratedAccountAndMainFollows() throws Exception {
        ElleVanActivity activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        // The intro button labelled intro_sign_in creates an account without any typing; success
        // shows the main screen.
        find(activity.getWindow().getDecorView(), Button.class, activity.getString(R.string.intro_sign_in)).performClick();
        waitFor(() -> screen(activity) instanceof MainFragment);
        String email = prefs.getString("email", "");
        assertTrue(email.endsWith("@vendor.example"));
        // The password can't be worked out from the username.
        String sha1 = String.format("%040x", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(email.getBytes(StandardCharsets.UTF_8))));
        assertNotEquals(sha1, prefs.getString("password", sha1));
    }

    @Test
    public void loginDialogSignInStoresCredentialsAndShowsMain() throws Exception {
        // Registers the account at the backend first, so the dialog signs in to an account that
        // exists.
        signUpAtBackend("known@example.com", "pass1234");
        ElleVanActivity activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        // false asks for the sign-in form of the dialog.
        View form = showLoginDialog(activity, false);
        ((EditText) form.findViewById(R.id.username)).setText("known@example.com");
        ((EditText) form.findViewById(R.id.password)).setText("pass1234");
        find(form, Button.class, activity.getString(R.string.sign_in)).performClick();
        waitFor(() -> screen(activity) instanceof MainFragment);
        // A successful sign-in stores both credentials exactly as typed.
        assertEquals("known@example.com", prefs.getString("email", null));
        assertEquals("pass1234", prefs.getString("password", null));
    }

    @Test
    public void signUpWithAnInvalidEmailShowsTheErrorAndSendsNothing() throws Exception {
        ElleVanActivity activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        // The address fails the dialog's check, so the message appears in the info dialog.
        fillSignUp(activity, "not-an-email");
        ShadowLooper.idleMainLooper();
        assertTrue(infoDialogShows(activity, "Please enter a valid email address"));
        // The login service works one request at a time: once a later one is done, none is pending.
        LoginService.INSTANCE.login(app, "drain@example.com", "x").get(10, TimeUnit.SECONDS);
        // The email is still unset, so no credentials were written by either request.
        assertNull(prefs.getString("email", null));
    }

    @Test
    public void signUpOfAnExistingEmailOpensTheLoginDialog() throws Exception {
        // The email is already registered, so the sign-up is refused and the sign-in dialog
        // (signUp false) must open instead.
        signUpAtBackend("taken@example.com", "pass1234");
        ElleVanActivity activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        fillSignUp(activity, "taken@example.com");
        waitFor(() -> loginDialog(activity, false) != null);
    }

    @Test
    public void invalidCredentialsFromTheBackendLogOutAndShowTheIntro() throws Exception {
        // The backend has no such account, yet stored credentials still open the main screen; only
        // the later login call is rejected.
        prefs.edit().putString("email", "gone@example.com").putString("password", "stale").commit();
        ElleVanActivity activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        AppLauncher.runHost();
        assertTrue(screen(activity) instanceof MainFragment);
        // The returned future is not awaited; waitFor polls the screen instead.
        LoginService.INSTANCE.login(activity, "gone@example.com", "stale");
        waitFor(() -> screen(activity) instanceof IntroFragment);
        // Logout clears the password but keeps the email.
        assertNull(prefs.getString("password", null));
        assertEquals("gone@example.com", prefs.getString("email", null));
    }

    @Test
    public void infoDialogShowsLoadingAndErrorMessagesAndIsDismissed() {
        ElleVanActivity activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        // The message appears in the dialog tagged "info"; idling runs the fragment transaction
        // before the check.
        activity.showLoadingMessage("Loading things");
        ShadowLooper.idleMainLooper();
        assertTrue(infoDialogShows(activity, "Loading things"));
        // After the dismiss is idled the tag must be gone, so the error message below opens a
        // fresh dialog.
        ElleVanActivity.dismissInfoDialog(activity);
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("info"));
        activity.showErrorMessage("It broke");
        ShadowLooper.idleMainLooper();
        assertTrue(infoDialogShows(activity, "It broke"));
        ElleVanActivity.dismissInfoDialog(activity);
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("info"));
    }

    // ---- helpers ----

    private static Fragment screen(ElleVanActivity activity) {
        // Each test treats the fragment in R.id.container as the app's current screen.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The shown login dialog for sign-up (true) or sign-in (false), or null. */
    private static LoginDialogFragment loginDialog(ElleVanActivity activity, boolean signUp) {
        // isAdded excludes a dialog that is being removed, and isSignUp tells the two forms apart;
        // the first match in the manager's list is returned.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LoginDialogFragment && fragment.isAdded() && ((LoginDialogFragment) fragment).isSignUp() == signUp) {
                return (LoginDialogFragment) fragment;
            }
        }
        return null;
    }

    private static View showLoginDialog(ElleVanActivity activity, boolean signUp) {
        // show is committed asynchronously; idling runs it so the view exists, and if the dialog
        // is missing the next line throws.
        LoginDialogFragment.Companion.newInstance(signUp).show(activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        return loginDialog(activity, signUp).requireView();
    }

    /** Opens the sign-up dialog, fills it in with the e-mail and submits it. */
    private static void fillSignUp(ElleVanActivity activity, String email) {
        View form = showLoginDialog(activity, true);
        ((EditText) form.findViewById(R.id.username)).setText(email);
        ((EditText) form.findViewById(R.id.password)).setText("pass1234");
        ((EditText) form.findViewById(R.id.first_name)).setText("Ann");
        ((EditText) form.findViewById(R.id.last_name)).setText("Lee");
        // The submit button must be enabled once all four fields are filled, or the test fails
        // before clicking.
        View submit = find(form, Button.class, activity.getString(R.string.sign_up));
        assertTrue(submit.isEnabled());
        submit.performClick();
    }

    private static boolean infoDialogShows(ElleVanActivity activity, String text) {
        InfoDialogFragment dialog = (InfoDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("info");
        // All four must hold: the fragment exists, it has a Dialog, that dialog is showing, and a
        // TextView in its view shows exactly text.
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing() && find(dialog.requireView(), TextView.class, text) != null;
    }

    /** The first view of the type under root that shows the text. */
    private static View find(View view, Class<? extends TextView> type, String text) {
        // contentEquals compares by characters, so styled text matches too; the search is
        // depth-first, root first, and the first match wins.
        if (type.isInstance(view) && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Idles the main looper until the condition holds, while the app's background threads work. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Sleeping before each idle gives background threads time; the assertion fails with "timed
        // out" once 15 s pass with the condition still false.
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertFalse("timed out", System.currentTimeMillis() > deadline);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void signUpAtBackend(String email, String password) throws Exception {
        // Posts the email and password form-encoded to the backend's signup path; the values are
        // sent without URL encoding, so they must need none.
        HttpURLConnection connection = (HttpURLConnection) new URL(BackendStandIn.baseUrl() + "/signup").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("email=" + email + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the calling test; closing the input stream ends the
        // exchange.
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }
}
