/*
 * Checks ServerListAdapter on its own. Servers are built in memory and their pings put straight
 * into PingManager's static pingResults, then the adapter is either bound directly or run inside a
 * real RecyclerView. The clicked list stores item clicks as positions and favourite clicks as
 * negated positions, so one list keeps both kinds in order.
 */
package app.serverlist.adapter;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lifetimevpn.secure.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.data.Server;
import app.remote.PingManager;

import static org.junit.Assert.assertEquals;

/** The rules the server list rests on: ping order, the ping text and colour bands, ad rows. */
@RunWith(RobolectricTestRunner.class)
public class ServerListAdapterTest {
    /**
     * Because a favourite click is stored negated, a click at position 0 could not be told apart
     * from an item click; the ad test only clicks positions 2 and 3.
     */
    private final List<Integer> clicked = new ArrayList<>();
    private final ServerListAdapter adapter = new ServerListAdapter(new ServerListAdapter.OnServerClickListener() {
        @Override
        public void onItemClick(int position) {
            clicked.add(position);
        }

        @Override
        public void onFavoriteClick(int position) {
            clicked.add(-position);
        }
    });

    @Before
    public void clearPings() {
        // Pings are static, so each test starts from an empty map.
        synchronized (PingManager.lock) {
            PingManager.pingResults.clear();
        }
    }

    /**
     * The host is 10.0.0. followed by the id, so each server has its own ping entry; a null ping
     * leaves the host with no entry at all.
     */
    private static Server server(long id, Integer ping) {
        Server server = new Server(id, "Server " + id, "10.0.0." + id, "ca", false);
        if (ping != null) {
            synchronized (PingManager.lock) {
                PingManager.pingResults.put(server.getHost(), ping);
            }
        }
        return server;
    }

    @Test
    public void sortsByPingWithUnknownAndUnansweredLastAndTiesInTheirOrder() {
        Server unknown = server(1, null);
        Server slow = server(2, 30);
        Server unanswered = server(3, Integer.MAX_VALUE);
        Server fast = server(4, 10);
        Server slowToo = server(5, 30);
        List<Server> servers = new ArrayList<>(Arrays.asList(unknown, slow, unanswered, fast, slowToo));

        // The expected order is 10, 30, 30, then no ping, then MAX_VALUE. The two 30s keep their
        // list order (slow before slowToo), and an unknown ping sorts ahead of an unanswered one.
        servers.sort(new PingComparator<Server>());

        assertEquals(Arrays.asList(fast, slow, slowToo, unknown, unanswered), servers);
    }

    @Test
    public void pingTextAndColourFollowTheBands() {
        // Colour bands: below 50 is green, 50 to 99 blue, 100 and up red. The number is shown up
        // to 500 and ">500ms" above it, so 500 appears exactly and 501 is capped.
        int[] pings = {0, 49, 50, 99, 100, 500, 501, Integer.MAX_VALUE};
        String[] texts = {"0ms", "49ms", "50ms", "99ms", "100ms", "500ms", ">500ms", ">500ms"};
        int[] colours = {R.color.green, R.color.green, R.color.blue, R.color.blue, R.color.red, R.color.red, R.color.red, R.color.red};
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // One holder is reused for every position, so each bind must overwrite the text and colour
        // left by the previous one.
        ServerListAdapter.ServerViewHolder holder = (ServerListAdapter.ServerViewHolder) adapter.onCreateViewHolder(parent, 0);
        for (int i = 0; i < pings.length; i++) {
            // Appending before binding makes position i exist in servers.
            adapter.servers.add(server(i + 1, pings[i]));
            adapter.onBindViewHolder(holder, i);
            assertEquals(texts[i], holder.pingView.getText().toString());
            assertEquals("ping " + pings[i], parent.getContext().getColor(colours[i]), holder.pingView.getCurrentTextColor());
        }

        // A reused holder drops the last server's ping when the next has none yet.
        adapter.servers.add(server(pings.length + 1, null));
        // With no ping for this server, the ">500ms" left by the MAX_VALUE bind must be cleared.
        adapter.onBindViewHolder(holder, pings.length);
        assertEquals("", holder.pingView.getText().toString());
    }

    @Test
    public void withAdsEveryFourthRowIsAnAdAndClicksSkipIt() {
        // With four servers and ads on, the ad takes position 3 and pushes Server 4 to position 4,
        // giving a count of 5.
        for (int id = 1; id <= 4; id++) adapter.servers.add(server(id, null));
        adapter.showAds = true;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The list is attached to an activity and given looper time so that holders exist for
        // every position.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals(5, adapter.getItemCount());
        assertEquals(ServerListAdapter.AdViewHolder.class, list.findViewHolderForAdapterPosition(3).getClass());
        ServerListAdapter.ServerViewHolder last = (ServerListAdapter.ServerViewHolder) list.findViewHolderForAdapterPosition(4);
        assertEquals("Server 4", last.nameView.getText().toString());
        // Server 4 at position 4 reports 3 for its item click and -3 for its favourite, the
        // position with the ad row taken out; position 2 lies before the ad and is reported
        // unchanged.
        last.itemView.performClick();
        last.itemView.findViewById(R.id.favorite).performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Arrays.asList(3, -3, 2), clicked);
    }
}
