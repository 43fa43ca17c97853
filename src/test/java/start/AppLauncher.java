/*
 * Plays the Android host's part for tests under Robolectric. host() starts the HTTP backend and
 * stores its URL in the remoteconfig.server_url system property, and installNativeLibraries points
 * the app's native library directory at stubs/openvpn. runHost repeatedly idles the main looper
 * and hands each started-service intent to a kept ServiceController, much as the system delivers
 * onStartCommand. Other tests call these statics. The class's own start test launches the main
 * activity, prints its visible view tree and can save a PNG of it.
 */
package start;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ellevan.secure.ElleVanActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does the host's part for the app under Robolectric (backend stand-in on 127.0.0.1 as
 * the remote-config "server_url", nativeLibraryDir at the openvpn stand-in, started services driven)
 * and prints what the screen shows. Run: mvn -q test -Dtest=AppLauncher [-Dstart.png=screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @BeforeClass
    public static void host() throws Exception {
        System.setProperty("remoteconfig.server_url", backend.BackendStandIn.start());
    }

    @AfterClass
    public static void stopHost() {
        backend.BackendStandIn.stop();
    }

    /** Sets nativeLibraryDir at the openvpn stand-in, as the package installer would. */
    public static void installNativeLibraries() {
        // The relative path is resolved against the working directory, so the tests must run from
        // the project root.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = new File("stubs/openvpn").getAbsolutePath();
    }

    /** The running service of each class, as the host keeps it: later intents go to the same instance. */
    public static final Map<Class<? extends Service>, ServiceController<? extends Service>> services = new HashMap<>();

    /** Runs the main looper and every service the app started, as the host would. */
    public static void runHost() {
        // At most 50 rounds, and each delivered intent uses one of them.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (intent == null) {
                // While no intent is pending, it sleeps 100 ms per round to give background
                // threads time to start a service. The first empty round after round 10 ends the
                // loop, so a run that starts nothing takes 11 sleeps, about 1.1 s.
                if (i > 10) return;
                try { Thread.sleep(100); } catch (InterruptedException e) { return; }
                continue;
            }
            try {
                // Only explicit intents work here; an intent without a component would fail on
                // getComponent().
                Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
                ServiceController<? extends Service> running = services.get(type);
                // Builds a new service when none is kept, when the kept one belongs to an earlier
                // test's Application, or when it stopped itself.
                if (running == null || running.get().getApplication() != RuntimeEnvironment.getApplication()
                        || shadowOf(running.get()).isStoppedBySelf()) {
                    running = Robolectric.buildService(type, intent).create();
                    services.put(type, running);
                } else {
                    running.withIntent(intent);
                }
                // Flags are 0, and startId is i + 1, so each delivery in a run gets a different
                // id.
                running.startCommand(0, i + 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Prints the id and text of each visible view under root. */
    public static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id have a non-positive id and print no "#name".
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    @Test
    public void start() throws Exception {
        installNativeLibraries();
        ActivityController<ElleVanActivity> controller = Robolectric.buildActivity(ElleVanActivity.class).setup();
        runHost();
        View root = controller.get().getWindow().getDecorView();
        print(root, "");
        String png = System.getProperty("start.png");
        if (png != null) {
            // createBitmap rejects a zero width or height, so a view that was never laid out still
            // gives a 1×1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            // NATIVE graphics mode makes this draw real pixels rather than a blank bitmap.
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
