/*
 * Runs the server list end to end under Robolectric. Rows inserted into the Server table are read
 * back through ServerListQuery and pinged by PingManager. They are then shown sorted on the
 * connection screen, where the favourite toggle writes back to the table and a tapped row becomes
 * the selected server. PingManager's static pingResults map, guarded by PingManager.lock, outlives
 * each test, so setUp empties it. awaitPings then polls that map while idling the main looper, so
 * results and broadcasts posted from background pinging are delivered. A config sync is also run,
 * to show it fails inside StringDecoder while the stored rows stay untouched.
 */
package app.remote;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellevan.secure.ElleVanActivity;
import com.ellevan.secure.service.SyncService;
import com.ellevan.secure.ui.vpn.ElleVanFragment;
import com.lifetimevpn.secure.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import app.data.DatabaseHelper;
import app.data.Server;
import app.serverlist.adapter.ServerListAdapter;
import app.strings.StringDecoder;
import start.AppLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The Server table behind the hidden strings (written through
 * DatabaseHelper, read by ServerListQuery, pinged by PingManager) and the server list on the
 * connection screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    /** Answers on this machine. */
    private static final String NEAR = "127.0.0.1";
    /** Never resolves (RFC 6761). */
    private static final String FAR = "server.invalid";

    /**
     * Fetched again in setUp because Robolectric builds a new application for every test; store
     * and storedServers reach the database through it.
     */
    private Application app;

    @BeforeClass
    public static void host() throws Exception {
        // Runs once for the whole class; stopHost ends it after the last test.
        AppLauncher.host();
    }

    @AfterClass
    public static void stopHost() {
        AppLauncher.stopHost();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppLauncher.installNativeLibraries();
        // pingResults is static, so pings left by an earlier test would make awaitPings return at
        // once and let findFastestHost see old hosts.
        synchronized (PingManager.lock) {
            PingManager.pingResults.clear();
        }
    }

    /**
     * Writes one row directly into the Server table, with column names matching Server's getters,
     * so each test controls exactly which hosts get pinged.
     */
    private void store(long id, String name, String host, String countryCode, boolean favorite) {
        ContentValues row = new ContentValues();
        row.put("id", id);
        row.put("name", name);
        row.put("host", host);
        row.put("countryCode", countryCode);
        row.put("favorite", favorite);
        // use runs the lambda on the open database; the row id that insert returns is discarded.
        DatabaseHelper.Companion.getInstance(app).use(db -> db.insert("Server", null, row));
    }

    @SuppressWarnings("unchecked")
    private List<Server> storedServers() {
        // ServerListQuery.INSTANCE is the function use applies to the database; its result comes
        // back untyped, hence the unchecked cast. The tests index the result expecting id 1 before
        // id 2.
        return (List<Server>) DatabaseHelper.Companion.getInstance(app).use(ServerListQuery.INSTANCE);
    }

    /** Idles the main looper until every host has a ping stored (bounded). */
    private static void awaitPings(String... hosts) throws InterruptedException {
        // One 30 s deadline is shared by all hosts rather than reset for each one.
        long deadline = System.currentTimeMillis() + 30_000;
        for (String host : hosts) {
            // Null means no result yet; an unanswered host is stored as Integer.MAX_VALUE, not
            // null, so this loop also ends for FAR.
            while (PingManager.INSTANCE.getPingForHost(host) == null) {
                if (System.currentTimeMillis() > deadline) fail("no ping stored for " + host);
                // Idling lets work posted to the main looper run; the 20 ms sleep gives background
                // pinging time between checks.
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        }
        // A last idle after the final ping delivers anything posted with it, such as the
        // PING_ACTION broadcasts the first test counts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void storedServersAreReadBackPingedAndTheFastestAnswered() throws Exception {
        // Frankfurt is id 1 and the favourite, Toronto id 2, so read-back order and the favorite
        // flag can be checked by index.
        store(1, "Frankfurt", FAR, "de", true);
        store(2, "Toronto", NEAR, "ca", false);

        List<Server> servers = storedServers();
        assertEquals(2, servers.size());
        assertEquals(1, servers.get(0).getId());
        assertEquals("Frankfurt", servers.get(0).getName());
        assertEquals(FAR, servers.get(0).getHost());
        assertEquals("de", servers.get(0).getCountryCode());
        assertTrue(servers.get(0).isFavorite());
        assertFalse(servers.get(1).isFavorite());

        // Collects the id extra of every ping broadcast; -1 would mark a broadcast without one.
        List<Long> broadcastIds = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcastIds.add(intent.getLongExtra("id", -1));
            }
        }, new IntentFilter("com.example.app.PING_ACTION"));

        // Results arrive asynchronously, so awaitPings must follow before anything is read.
        PingManager.INSTANCE.startPinging(app);
        awaitPings(NEAR, FAR);

        // The loopback host answers under the 500 ms cap the list uses. FAR ends at
        // Integer.MAX_VALUE, which is why findFastestHost must pick NEAR.
        assertTrue(PingManager.INSTANCE.getPingForHost(NEAR) < 500);
        assertEquals(Integer.MAX_VALUE, (int) PingManager.INSTANCE.getPingForHost(FAR));
        assertEquals(NEAR, PingManager.INSTANCE.findFastestHost());
        // Both server ids must be broadcast, the unanswered one included.
        assertTrue(broadcastIds.contains(1L) && broadcastIds.contains(2L));
    }

    @Test
    public void syncStopsAtTheHiddenStringsAndKeepsTheStoredServers() throws Exception {
        store(1, "Toronto", NEAR, "ca", false);

        try {
            // get waits at most 10 s; a failure inside the sync arrives as ExecutionException,
            // with the original throwable as its cause.
            SyncService.INSTANCE.start(app).get(10, TimeUnit.SECONDS);
            fail("config sync reached past the hidden strings");
        } catch (ExecutionException expected) {
            // RemoteConfig.fetchConfig reads decodeString, whose tables are empty.
            StackTraceElement[] trace = expected.getCause().getStackTrace();
            // Walks the cause's stack to the first StringDecoder frame; the next frame, its
            // caller, must be RemoteConfig.fetchConfig. With no matching frame the index runs off
            // the array and the test errors.
            int i = 0;
            while (!trace[i].getClassName().equals(StringDecoder.class.getName())) i++;
            assertEquals(RemoteConfig.class.getName() + ".fetchConfig", trace[i + 1].getClassName() + "." + trace[i + 1].getMethodName());
        }
        // The failed sync must leave the row inserted before it in place.
        assertEquals(1, storedServers().size());
        assertEquals("Toronto", storedServers().get(0).getName());
    }

    @Test
    public void connectionScreenShowsSortedPingsStoresFavouriteAndSelectsServer() throws Exception {
        // Stored credentials make the activity open the main screen rather than the intro; commit
        // writes synchronously, before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("email", "user@example.com").putString("password", "secret").commit();
        store(1, "Frankfurt", FAR, "de", false);
        store(2, "Toronto", NEAR, "ca", false);

        ElleVanActivity activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        AppLauncher.runHost();
        // The connection screen sits three levels down: the container fragment, its nav host in
        // R.id.main, and that host's primary navigation fragment.
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment host = main.getChildFragmentManager().findFragmentById(R.id.main);
        ElleVanFragment screen = (ElleVanFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        awaitPings(NEAR, FAR);

        String all = app.getString(R.string.all_servers);
        // Tapping the text equal to the all_servers string opens serverDialog; if find returns
        // null this line fails with a NullPointerException.
        find(screen.getView(), view -> view instanceof TextView && all.contentEquals(((TextView) view).getText())).performClick();
        // 100 ms of looper time lets the dialog show and its RecyclerView lay out rows, so view
        // holders exist.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView list = (RecyclerView) find(screen.serverDialog.getWindow().getDecorView(), view -> view instanceof RecyclerView);

        // Sorted by ping: the answering server first, the silent one last, capped in the text.
        ServerListAdapter.ServerViewHolder first = (ServerListAdapter.ServerViewHolder) list.findViewHolderForAdapterPosition(0);
        ServerListAdapter.ServerViewHolder second = (ServerListAdapter.ServerViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Toronto", first.nameView.getText().toString());
        // The ping text must be the stored value with an ms suffix; for example, a ping of 3 shows
        // as "3ms".
        assertEquals(PingManager.INSTANCE.getPingForHost(NEAR) + "ms", first.pingView.getText().toString());
        assertEquals("Frankfurt", second.nameView.getText().toString());
        assertEquals(">500ms", second.pingView.getText().toString());

        // Frankfurt is at list position 1 but is the first row of the table, so its favourite
        // click must set storedServers().get(0). This proves the click maps back to the right row
        // and not to a screen position.
        second.itemView.findViewById(R.id.favorite).performClick();
        assertTrue(storedServers().get(0).isFavorite());
        assertFalse(storedServers().get(1).isFavorite());

        // Idle so the list rebinds after the favourite change; the holder taken before may be out
        // of date.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        first = (ServerListAdapter.ServerViewHolder) list.findViewHolderForAdapterPosition(0);
        // Tapping Toronto must close the dialog (serverDialog becomes null) and save its id 2
        // under serverId. It must also show the country and city in the tooltip and make the
        // tooltip's parent visible.
        first.itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(screen.serverDialog);
        assertEquals(2L, PreferenceManager.getDefaultSharedPreferences(app).getLong("serverId", -1));
        TextView tooltip = screen.getView().findViewById(R.id.tooltip);
        assertEquals("Canada / Toronto", tooltip.getText().toString());
        assertEquals(View.VISIBLE, ((View) tooltip.getParent()).getVisibility());
    }

    @Test
    public void fastestHostIsTheLowestPingAndTheFirstRecordedOnATie() {
        // pingResults was emptied in setUp, so there is no host to return.
        assertNull(PingManager.INSTANCE.findFastestHost());
        synchronized (PingManager.lock) {
            PingManager.pingResults.put("10.0.0.1", 20);
            PingManager.pingResults.put("10.0.0.2", 5);
            PingManager.pingResults.put("10.0.0.3", 5);
            PingManager.pingResults.put("10.0.0.4", Integer.MAX_VALUE);
        }
        assertEquals("10.0.0.2", PingManager.INSTANCE.findFastestHost());
    }

    /** The first view under root that matches. */
    private static View find(View view, Predicate<View> match) {
        // Depth-first and pre-order: a node is tested before its children, the first match in
        // child order wins, and null comes back when nothing matches.
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
