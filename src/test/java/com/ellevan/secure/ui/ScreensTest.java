/*
 * Walks the logged-in main screen under Robolectric. Each test starts the activity with stored
 * credentials, runs the host, and reaches the current screen through MainFragment's nav host in
 * R.id.main. choose opens the menu from the toolbar and taps a row, so menu positions map to
 * destinations in the order ids lists them. Other tests show an in-app message, check the help
 * page URL and the about title, and follow a failed banner's retry through the main looper's
 * message queue. reset puts the static VpnState back to CUSTOM_DISCONNECTED after every test.
 */
package com.ellevan.secure.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellevan.secure.ElleVanActivity;
import com.ellevan.secure.ui.about.AboutFragment;
import com.ellevan.secure.ui.help.HelpFragment;
import com.ellevan.secure.ui.main.MainFragment;
import com.ellevan.secure.ui.menu.MenuFragment;
import com.ellevan.secure.ui.modal.InAppMessageDialogFragment;
import com.ellevan.secure.ui.prices.PricesFragment;
import com.ellevan.secure.ui.profile.ProfileFragment;
import com.ellevan.secure.ui.settings.SettingsFragment;
import com.ellevan.secure.ui.vpn.ElleVanFragment;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.Button;
import com.google.firebase.inappmessaging.model.ModalMessage;
import com.google.firebase.inappmessaging.model.Text;
import com.lifetimevpn.secure.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ui.banner.AdRetryRunnable;
import backend.BackendStandIn;
import net.alrolin.state.VpnState;
import start.AppLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's menu and the screens it opens, in-app messages and ads, with a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private ElleVanActivity activity;
    private MainFragment main;

    @BeforeClass
    public static void host() throws Exception {
        AppLauncher.host();
    }

    @AfterClass
    public static void stopHost() {
        BackendStandIn.stop();
    }

    @Before
    public void start() {
        AppLauncher.installNativeLibraries();
        // Stored credentials make the activity open MainFragment instead of the intro, which the
        // cast below relies on.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("email", "user@example.com").putString("password", "secret").commit();
        activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        AppLauncher.runHost();
        main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @After
    public void reset() {
        // VpnState survives between tests and the banner test sets CONNECTING, so the state is
        // restored and idled so observers handle it.
        VpnState.Companion.setState(VpnState.CUSTOM_DISCONNECTED);
        ShadowLooper.idleMainLooper();
    }

    private NavHostFragment navHost() {
        // The nav host is a child of MainFragment, not of the activity's manager.
        return (NavHostFragment) main.getChildFragmentManager().findFragmentById(R.id.main);
    }

    private Fragment screen() {
        return navHost().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int destination() {
        // The current destination's id, compared with the R.id values used in the nav graph.
        return navHost().getNavController().getCurrentDestination().getId();
    }

    /** Opens the menu with the connection screen's toolbar icon and taps row position. */
    private void choose(int position) {
        // The first ImageButton under the connection screen's toolbar is the menu icon, so choose
        // only works while that screen is shown.
        findView(screen().requireView().findViewById(R.id.toolbar), ImageButton.class).performClick();
        ShadowLooper.idleMainLooper();
        // The menu is a child fragment of main tagged "menu"; a null here means the click did not
        // show it.
        MenuFragment menu = (MenuFragment) main.getChildFragmentManager().findFragmentByTag("menu");
        RecyclerView items = menu.requireView().findViewById(R.id.items);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(main.getChildFragmentManager().findFragmentByTag("menu"));
    }

    @Test
    public void menuItemsOpenTheirScreensAndBackReturns() {
        // Position i must open ids[i] and show screens.get(i); position 0 is the connection screen
        // itself, so it has no back step.
        int[] ids = {R.id.connection, R.id.profile, R.id.prices, R.id.settings, R.id.help, R.id.about};
        List<Class<?>> screens = Arrays.asList(ElleVanFragment.class, ProfileFragment.class, PricesFragment.class,
                SettingsFragment.class, HelpFragment.class, AboutFragment.class);
        for (int i = 0; i < ids.length; i++) {
            choose(i);
            assertEquals(ids[i], destination());
            assertTrue(screens.get(i).getName(), screens.get(i).isInstance(screen()));
            if (i == 0) continue;
            // Back must return to the connection screen, so the next choose again finds that
            // screen's toolbar.
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertEquals(R.id.connection, destination());
            assertTrue(screen() instanceof ElleVanFragment);
        }
    }

    @Test
    public void helpLoadsTheKnowledgeBaseFromTheServerUrl() {
        // Position 4 is help; its WebView must load the knowledgebase path under the backend's
        // base URL, so the page follows the configured server address.
        choose(4);
        WebView web = findView(screen().requireView(), WebView.class);
        assertEquals(BackendStandIn.baseUrl() + "/index.php?rp=/knowledgebase", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsItsVersionAndItsBackReturnsToMain() {
        // Position 5 is about; its title is about_title formatted with the version string.
        choose(5);
        View about = screen().requireView();
        assertEquals(activity.getString(R.string.about_title, "2.0.8"), ((TextView) about.findViewById(R.id.title)).getText().toString());
        // The first ImageButton in the app bar is its back icon, which must return to the
        // connection destination.
        findView(about.findViewById(R.id.app_bar), ImageButton.class).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.connection, destination());
        assertTrue(screen() instanceof ElleVanFragment);
    }

    @Test
    public void inAppMessageShowsItsDialogOpensItsUrlAndReports() {
        final List<String> calls = new ArrayList<>();
        // Records callbacks in order, so the test can check that display reports an impression and
        // the button then reports a click followed by a dismissal.
        FirebaseInAppMessagingDisplayCallbacks callbacks = new FirebaseInAppMessagingDisplayCallbacks() {
            public void impressionDetected() { calls.add("impression"); }
            public void messageClicked(Action action) { calls.add("click " + action.getActionUrl()); }
            public void messageDismissed(InAppMessagingDismissType type) { calls.add("dismiss"); }
            public void displayErrorEncountered(InAppMessagingErrorReason reason) { calls.add("error"); }
        };
        String url = "https://example.com/offer";
        ModalMessage message = new ModalMessage(new Text("Offer"), new Text("Half price"), new Action(url, new Button(new Text("Open"))));
        // After idling, the InAppMessageDialogFragment is looked up among the activity's
        // fragments; if several exist, the last one found is kept.
        assertTrue(FirebaseInAppMessaging.getInstance().displayMessage(message, callbacks));
        ShadowLooper.idleMainLooper();

        InAppMessageDialogFragment dialog = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InAppMessageDialogFragment) dialog = (InAppMessageDialogFragment) fragment;
        }
        assertNotNull(dialog);
        assertEquals("Offer", ((TextView) dialog.requireView().findViewById(R.id.title)).getText().toString());
        assertEquals(Arrays.asList("impression"), calls);

        // button1 is the dialog's positive button; it must start an ACTION_VIEW activity for the
        // message URL.
        dialog.requireView().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(url, opened.getDataString());
        assertEquals(Arrays.asList("impression", "click " + url, "dismiss"), calls);
    }

    @Test
    public void failedBannerLoadsAgainAfterTheRetryDelay() {
        // While connecting, the connect button offers the disconnect dialog with its banner.
        VpnState.Companion.setState(VpnState.CONNECTING);
        ShadowLooper.idleMainLooper();
        // Once 100 ms of looper time pass, the dialog appears under the connection screen's child
        // manager, tagged "disconnect".
        screen().requireView().findViewById(R.id.connect).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100));
        assertNotNull(screen().getChildFragmentManager().findFragmentByTag("disconnect"));

        // The banner load fails here and posts a delayed AdRetryRunnable to the main looper;
        // getWhen is the uptime at which it is due.
        Message retry = retryMessage();
        assertNotNull("the failed load schedules a retry", retry);
        long due = retry.getWhen();
        assertTrue(due > SystemClock.uptimeMillis());
        // Advancing the clock exactly to the due time runs the retry.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(due - SystemClock.uptimeMillis()));
        // The retry loaded again; that load failed too and scheduled the next retry 3 s on.
        Message next = retryMessage();
        assertNotNull(next);
        // The clock stood at due when the next retry was posted, so for example a retry due at
        // 5000 ms must be followed by one due at 8000 ms.
        assertEquals(due + 3000, next.getWhen());
    }

    @Test
    public void noAdsButtonOpensPrices() {
        // The no-ads button goes straight to the prices destination.
        screen().requireView().findViewById(R.id.no_ads).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.prices, destination());
        assertTrue(screen() instanceof PricesFragment);
    }

    /** The main looper's pending AdRetryRunnable message, or null. */
    private static Message retryMessage() {
        // Walks MessageQueue's private mMessages linked list through each message's next field, in
        // the queue's due-time order; the first message whose callback is an AdRetryRunnable is
        // returned.
        for (Message message = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); message != null; message = ReflectionHelpers.getField(message, "next")) {
            if (message.getCallback() instanceof AdRetryRunnable) return message;
        }
        return null;
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        // Depth-first with the root included, and the first match in child order wins; the checked
        // cast gives the result type T.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
