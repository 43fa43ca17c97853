/*
 * Loads the server list from the database for each new view, restores the chosen server from the
 * "serverId" preference and starts pinging, so the rows and the fastest choice can use ping
 * results. Two listeners feed it while it is started. VpnState changes are moved onto the main
 * thread and drive the active flag, the connect button and the ConnectedFragment dialog. Ping
 * broadcasts redraw the list. The connect button reads active: while it is set, a tap offers to
 * disconnect; otherwise the chosen or fastest server is started once the VPN permission is
 * granted.
 */
package com.ellevan.secure.ui.vpn;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellevan.secure.ui.base.BaseFragment;
import com.ellevan.secure.ui.connected.ConnectedFragment;
import com.ellevan.secure.ui.disconnect.DisconnectDialogFragment;
import com.ellevan.secure.ui.serverlist.ServerSelectionAction;
import com.lifetimevpn.secure.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.connect.ui.ConnectionView;
import app.connect.ui.SeekBarView;
import app.data.DatabaseHelper;
import app.data.Server;
import app.monetization.ads.AdsConfig;
import app.remote.OpenVpnProfileFactory;
import app.remote.PingManager;
import app.remote.ServerListQuery;
import app.serverlist.adapter.PingComparator;
import app.serverlist.adapter.ServerListAdapter;

import net.alrolin.core.OpenVpnService;

import net.alrolin.state.VpnState;
import net.alrolin.state.StateListener;
import org.jetbrains.anko.AnkoContext;

/**
 * The connection screen: the connect button with the chosen server, the fastest, all-servers and
 * favourites choices, and the connected screen over it while the VPN is connected. The chosen
 * server is kept in the preferences, where the connected screen reads it.
 */
public final class ElleVanFragment extends BaseFragment implements ServerListAdapter.OnServerClickListener, StateListener {
    /**
     * The request code is checked in onActivityResult, so other results go to the superclass.
     */
    public static final int REQUEST_VPN_PERMISSION = 1;

    public final ConnectionView connectionView = new ConnectionView();
    public final ServerListAdapter adapter = new ServerListAdapter(this);
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts empty, so sorting and the fastest search work before the first load; onViewCreated
     * replaces it.
     */
    public List<Server> servers = new ArrayList<>();
    /**
     * Stays null until a server is chosen or restored. connect then falls back to the fastest one.
     */
    public Server selected;
    /**
     * The open list dialog is kept so that a row click or onDestroyView can close it.
     */
    public AlertDialog serverDialog;
    /**
     * True while connected or connecting. It is set only in showState and read by connect.
     */
    public boolean active;

    /** Rows show the pings as they arrive. */
    public final BroadcastReceiver pingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast does not name a server, so every row is redrawn.
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return connectionView.createView(AnkoContext.Companion.create(requireContext(), new Listener(), false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The list is read again each time the view is created, so the favourite flags saved
        // earlier show their stored values.
        servers = (List<Server>) DatabaseHelper.Companion.getInstance(requireContext()).use(ServerListQuery.INSTANCE);
        // -1 is the default when nothing is stored. If no loaded server has the stored id, the
        // loop changes nothing.
        long serverId = PreferenceManager.getDefaultSharedPreferences(requireContext()).getLong("serverId", -1L);
        for (Server server : servers) {
            if (server.getId() == serverId) {
                selected = server;
                connectionView.setItem(server);
            }
        }
        adapter.showAds = AdsConfig.isEnabled();
        // Pinging starts with each view, so ping values fill in while the screen is shown.
        PingManager.INSTANCE.startPinging(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        VpnState.Companion.addListener(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(pingReceiver, new IntentFilter("com.example.app.PING_ACTION"));
    }

    @Override
    public void onStop() {
        super.onStop();
        VpnState.Companion.removeListener(this);
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(pingReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The list dialog is closed with the view, so it does not stay on screen and call back
        // after the view is gone.
        if (serverDialog != null) {
            serverDialog.dismiss();
            serverDialog = null;
        }
    }

    /** State changes may come from the VPN's threads, so they are handled on the main thread. */
    @Override
    public void onStateChanged(final VpnState state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                showState(state);
            }
        });
    }

    private void showState(VpnState state) {
        // The posted block may run after the view was destroyed; in that case the state is
        // ignored.
        if (getView() == null) {
            return;
        }
        // Connecting counts as active, so the button offers to disconnect before the tunnel is up.
        active = state.isConnected() || state.isConnecting();
        connectionView.setEnabled(active);
        // The tag lookup avoids opening a second connected dialog. Example: while connecting,
        // neither branch runs and an open dialog stays; on disconnect, active is false and the
        // dialog is closed.
        DialogFragment connected = (DialogFragment) getChildFragmentManager().findFragmentByTag("connected");
        if (state.isConnected()) {
            if (connected == null) {
                new ConnectedFragment().show(getChildFragmentManager(), "connected");
            }
        } else if (!active && connected != null) {
            connected.dismissAllowingStateLoss();
        }
    }

    /** Servers by ping, the fastest first; only the favourites when favorites is set. */
    private List<Server> sortedServers(boolean favorites) {
        // A new list is built, so sorting never reorders servers.
        List<Server> list = new ArrayList<>();
        for (Server server : servers) {
            if (!favorites || server.isFavorite()) {
                list.add(server);
            }
        }
        Collections.sort(list, new PingComparator<Server>());
        return list;
    }

    private void showServers(boolean favorites) {
        // One adapter serves both dialogs, and its list is replaced on each opening.
        adapter.servers = sortedServers(favorites);
        adapter.notifyDataSetChanged();
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        serverDialog = new AlertDialog.Builder(requireContext())
                .setTitle(favorites ? R.string.favorites : R.string.all_servers)
                .setView(list)
                .show();
    }

    private void select(Server server) {
        selected = server;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(requireContext()).edit();
        editor.putLong("serverId", server.getId());
        editor.putString("serverName", server.getName());
        editor.putString("serverCode", server.getCountryCode());
        editor.putString("serverHost", server.getHost());
        // apply writes to disk in the background. The preferences in memory hold the new values at
        // once.
        editor.apply();
        connectionView.setItem(server);
    }

    /** Chooses the server with the lowest ping; the first by ping when none has answered yet. */
    private void selectFastest() {
        // If the host is null or matches no server, the loop finds nothing and the first server by
        // ping is chosen. With no servers at all, nothing is chosen.
        String host = PingManager.INSTANCE.findFastestHost();
        List<Server> list = sortedServers(false);
        for (Server server : list) {
            if (server.getHost().equals(host)) {
                select(server);
                return;
            }
        }
        if (!list.isEmpty()) {
            select(list.get(0));
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the list shown in the dialog, not servers.
        select(adapter.servers.get(position));
        if (serverDialog != null) {
            serverDialog.dismiss();
            serverDialog = null;
        }
    }

    @Override
    public void onFavoriteClick(int position) {
        Server server = adapter.servers.get(position);
        // The flag is flipped on the shared Server object and then written to the database. In the
        // favourites dialog, a server that is no longer a favourite stays listed until the dialog
        // is opened again, because adapter.servers is not rebuilt.
        server.setFavorite(!server.isFavorite());
        new ServerSelectionAction(requireContext(), server).invoke();
        adapter.notifyDataSetChanged();
    }

    /** Connects to the chosen server, or offers to disconnect while connected. */
    private void connect() {
        if (active) {
            new DisconnectDialogFragment().show(getChildFragmentManager(), "disconnect");
            return;
        }
        // Example: with no chosen server and an empty list, selectFastest chooses nothing and the
        // next check returns without connecting.
        if (selected == null) {
            selectFastest();
        }
        if (selected == null) {
            return;
        }
        // The system asks the user once for the VPN permission; the answer comes back in
        // onActivityResult.
        Intent intent = VpnService.prepare(requireContext());
        // prepare returns null once the permission has already been granted, so the VPN starts at
        // once.
        if (intent != null) {
            startActivityForResult(intent, REQUEST_VPN_PERMISSION);
        } else {
            startVpn();
        }
    }

    private void startVpn() {
        Context context = requireContext();
        OpenVpnService.Companion.startVpn(context, OpenVpnProfileFactory.INSTANCE.buildProfile(context, selected), Long.MAX_VALUE);
        // The button is enabled straight away, before the first state callback arrives.
        connectionView.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A refusal, another request code or a missing server goes to the superclass and starts
        // nothing.
        if (requestCode == REQUEST_VPN_PERMISSION && resultCode == Activity.RESULT_OK && selected != null) {
            startVpn();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * What the connection view reports: the menu icon calls onMenuClick, the no-ads button
     * onNoAdsClick, the fastest button onFastestClick, the all-servers button onAllServersClick,
     * the favourites button onFavoritesClick and the connect button onConnectClick.
     */
    public final class Listener implements SeekBarView.SeekBarViewListener {
        @Override
        public void onMenuClick() {
            getMainFragment().openMenu();
        }

        @Override
        public void onNoAdsClick() {
            // Unlike the connected screen, there is no dialog to close before going to prices.
            Navigation.findNavController(requireActivity(), R.id.main).navigate(R.id.prices);
        }

        @Override
        public void onFavoritesClick() {
            showServers(true);
        }

        @Override
        public void onConnectClick() {
            connect();
        }

        @Override
        public void onFastestClick() {
            selectFastest();
        }

        @Override
        public void onAllServersClick() {
            showServers(false);
        }
    }
}
