/*
 * Runs the VPN service end to end under Robolectric: each test starts the main activity, asks
 * OpenVpnService to start with a fixed profile, and lets AppLauncher.runHost deliver the start
 * intents to one kept service instance, which drives an openvpn child process. A listener added in
 * setUp records every VpnState in order, so tests check the order and presence of states rather
 * than their timing. Waits poll their condition while idling the main looper, because the service
 * thread and the child process run on their own. tearDown removes the listener, destroys the
 * service and activity, and kills any leftover openvpn child so that tests cannot see each other's
 * processes.
 */
package net.alrolin.core;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.format.Formatter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ellevan.secure.ElleVanActivity;
import com.lifetimevpn.secure.R;

import net.alrolin.profile.OpenVpnProfile;
import net.alrolin.state.StateListener;
import net.alrolin.state.VpnState;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import start.AppLauncher;
import vpn.service.StringRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Connect and disconnect through OpenVpnService and the openvpn stand-in, from the first point behind
 * the hidden strings of OpenVpnProfileFactory, and the service's session timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenVpnServiceTest {
    private Application app;
    private ActivityController<ElleVanActivity> activity;
    /**
     * Copy-on-write, so the test thread can read the list while states may be added from another
     * thread.
     */
    private final List<VpnState> heard = new CopyOnWriteArrayList<>();
    /**
     * The same instance must go to removeListener in tearDown; writing heard::add again there
     * would create a different object, and this one would stay registered.
     */
    private final StateListener listener = heard::add;

    @BeforeClass
    public static void host() throws Exception {
        // Runs once for the class. It starts the HTTP backend and publishes its URL in the
        // remoteconfig.server_url system property before any test builds the activity.
        AppLauncher.host();
    }

    @AfterClass
    public static void stopHost() {
        BackendStandIn.stop();
    }

    @Before
    public void setUp() {
        // Robolectric creates a new Application for each test, so nativeLibraryDir has to be set
        // again every time.
        app = RuntimeEnvironment.getApplication();
        AppLauncher.installNativeLibraries();
        // A returning user who chose a server, as ElleVanFragment.select stores it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("email", "user@example.com").putString("password", "secret")
            .putString("serverName", "Frankfurt").putString("serverCode", "de")
            .putString("serverHost", "127.0.0.1").commit();
        // Registered before any test starts the service, so the first state the service reports is
        // heard.get(0).
        VpnState.Companion.addListener(listener);
    }

    @After
    public void tearDown() throws Exception {
        VpnState.Companion.removeListener(listener);
        // service() is null when no test got as far as a started service. Clearing the map means
        // the next test's runHost builds a new controller.
        if (service() != null) {
            service().destroy();
            AppLauncher.services.clear();
        }
        if (activity != null) {
            activity.pause().stop().destroy();
        }
        // No openvpn stand-in started here outlives the test.
        for (ProcessHandle child : ProcessHandle.current().children().toArray(ProcessHandle[]::new)) {
            // Matches on the command line because the test holds no Process for every child.
            // Children that report no command line give "" and are left alone.
            if (child.info().commandLine().orElse("").contains("openvpn.OpenVpnStandIn")) {
                child.destroyForcibly();
                // Throws TimeoutException and fails tearDown if the child is still alive after 10
                // seconds.
                child.onExit().get(10, TimeUnit.SECONDS);
            }
        }
    }

    /** What OpenVpnProfileFactory.buildProfile hands on: the server's name, the credentials, the config, the launch intent. */
    private OpenVpnProfile profile() {
        PendingIntent launch = PendingIntent.getActivity(app, 0,
            app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), 0);
        // auth-user-pass makes openvpn need the profile's username and password, which is how the
        // AUTH state comes before CONNECTED.
        return new OpenVpnProfile("Frankfurt", "user@example.com", "secret",
            "client\ndev tun\nproto udp\nremote 127.0.0.1 1194\nauth-user-pass\n", null, launch);
    }

    /** The service the host runs for the app's start intents. */
    @SuppressWarnings("unchecked")
    private static ServiceController<OpenVpnService> service() {
        // Unchecked because the map stores wildcard controllers. Returns null until runHost has
        // started an OpenVpnService.
        return (ServiceController<OpenVpnService>) AppLauncher.services.get(OpenVpnService.class);
    }

    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 30 seconds. Each miss sleeps 50 ms and then runs whatever the main
        // looper has due, so work the service posts there can happen.
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.nanoTime() < deadline);
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private Notification notification() {
        // Null when nothing is currently posted under id 1, which is what the disconnect test
        // waits for.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    }

    private String notificationText() {
        Notification notification = notification();
        // If the text extra is absent, String.valueOf turns it into the string "null", not null.
        return notification == null ? null : String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** Starts the service the way ElleVanFragment.startVpn does and waits for the connected screen. */
    private Dialog connect(long sessionTimeout) throws Exception {
        activity = Robolectric.buildActivity(ElleVanActivity.class).setup();
        // Handles any service the activity started while launching, before startVpn adds its own
        // intent.
        AppLauncher.runHost();
        OpenVpnService.Companion.startVpn(activity.get(), profile(), sessionTimeout);
        // Delivers startVpn's intent. The service does nothing until this runs.
        AppLauncher.runHost();
        await("CONNECTED", () -> heard.contains(VpnState.CONNECTED));
        await("the connected screen", () -> ShadowDialog.getLatestDialog() != null
            && ShadowDialog.getLatestDialog().findViewById(R.id.incoming) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void connectReachesConnectedAndShowsTraffic() throws Exception {
        // A timeout of Long.MAX_VALUE is never counted down; the last assertion checks that the
        // remaining timeout stays exactly MAX_VALUE.
        Dialog connected = connect(Long.MAX_VALUE);

        assertEquals(VpnState.CUSTOM_PREPARING, heard.get(0));
        // Both states must be present for the order check to mean anything; CONNECTED is known
        // present from connect().
        assertTrue(heard.indexOf(VpnState.AUTH) < heard.indexOf(VpnState.CONNECTED));
        assertTrue(connected.isShowing());
        // Formatting zero with the same Formatter keeps the expected text independent of locale.
        String zero = Formatter.formatShortFileSize(app, 0);
        assertEquals(zero, ((TextView) connected.findViewById(R.id.incoming)).getText().toString());
        String traffic = app.getString(StringRes.openvpn_notification_traffic_text, zero, zero);
        // Waited for, because the traffic text replaces the notification only after the first byte
        // count arrives.
        await("the traffic notification", () -> traffic.equals(notificationText()));
        assertEquals("Frankfurt", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(Long.MAX_VALUE, OpenVpnService.Companion.getRemainingTimeout());
    }

    @Test
    public void disconnectDialogStopsServiceNotificationAndOpenvpn() throws Exception {
        Dialog connected = connect(Long.MAX_VALUE);
        // Taken before disconnecting, so the test can still wait for the process to exit after the
        // service is gone.
        Process openvpn = service().get().handler.processThread.process;

        connected.findViewById(R.id.stop).performClick();
        // Lets the confirmation AlertDialog opened by the stop button show before its positive
        // button is clicked.
        ShadowLooper.idleMainLooper();
        AlertDialog disconnect = (AlertDialog) ShadowDialog.getLatestDialog();
        disconnect.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Delivers any intent the confirmed disconnect sent to the service.
        AppLauncher.runHost();

        await("the service to stop", () -> shadowOf(service().get()).isStoppedBySelf());
        await("the notification to go", () -> notification() == null);
        assertTrue(openvpn.waitFor(10, TimeUnit.SECONDS));
        await("CUSTOM_DISCONNECTED", () -> heard.contains(VpnState.CUSTOM_DISCONNECTED));
        await("the connected screen to close", () -> !connected.isShowing());
    }

    /** Waits until the service thread has handled every message due by now. */
    private void syncServiceThread() throws InterruptedException {
        CountDownLatch handled = new CountDownLatch(1);
        // Handler messages run in the order they were posted, so the countdown runs only after
        // every earlier message due by now. Messages delayed into the future are not waited for.
        service().get().handler.post(handled::countDown);
        assertTrue(handled.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void sessionTimeoutCountsFromTheFirstConnectedStateAndResetRestartsIt() throws Exception {
        long timeout = 60_000;
        Dialog connected = connect(timeout);
        // Counted from the first CONNECTED (showing the connected screen moves the clock a frame or two).
        long left = OpenVpnService.Companion.getRemainingTimeout();
        // With a 60 000 ms timeout, left falls in (59 000, 60 000].
        assertTrue(left <= timeout && left > timeout - 1000);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(timeout / 2));
        // idleFor moves Robolectric's clock by exactly 30 000 ms, and the remaining time falls by
        // exactly that amount.
        assertEquals(left - timeout / 2, OpenVpnService.Companion.getRemainingTimeout());
        // A reconnect's CONNECTED does not restart the countdown.
        VpnState.Companion.setState(VpnState.CONNECTED);
        ShadowLooper.idleMainLooper();
        // Still left − 30 000, so the second CONNECTED did not restart the countdown.
        assertEquals(left - timeout / 2, OpenVpnService.Companion.getRemainingTimeout());

        // The connected screen's reset starts it anew and drops the pending reset.
        connected.findViewById(R.id.reset).performClick();
        // Delivers whatever the reset click sent to the service.
        AppLauncher.runHost();
        long restarted = OpenVpnService.Companion.getRemainingTimeout();
        // restarted > left shows the countdown began again; without the reset it would now be near
        // left − 30 000.
        assertTrue(restarted <= timeout && restarted > left);
        // 30 001 ms goes past the old deadline, which had at most 30 000 ms left, but not past the
        // new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(timeout / 2 + 1));
        syncServiceThread();
        // Not stopped, so the old deadline's stop was dropped by the reset.
        assertFalse(shadowOf(service().get()).isStoppedBySelf());
        assertEquals(restarted - timeout / 2 - 1, OpenVpnService.Companion.getRemainingTimeout());

        Process openvpn = service().get().handler.processThread.process;
        // Another 30 000 ms adds up to 60 001 ms since the reset, which is past restarted, so the
        // new deadline stops the service and its openvpn process.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(timeout / 2));
        await("the session reset", () -> shadowOf(service().get()).isStoppedBySelf());
        assertTrue(openvpn.waitFor(10, TimeUnit.SECONDS));
        await("CUSTOM_DISCONNECTED", () -> heard.contains(VpnState.CUSTOM_DISCONNECTED));
    }
}
