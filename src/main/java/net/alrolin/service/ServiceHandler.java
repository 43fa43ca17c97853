/*
 * Puts every start and stop of openvpn on one Looper thread, so processThread and management are
 * read and written only there. The process thread and other callers reach the handler only by
 * posting messages. A start always tears down the previous session, then opens the management
 * socket before launching the process. Every stop path runs stopSession, sets CUSTOM_DISCONNECTED
 * and calls stopSelf with the message's start id.
 */
package net.alrolin.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;

import net.alrolin.core.OpenVpnService;
import net.alrolin.log.VpnLog;
import net.alrolin.profile.OpenVpnProfile;
import net.alrolin.state.VpnState;
import vpn.core.management.ManagementClient;
import vpn.service.OpenVpnProcessThread;

/**
 * Runs the sessions of OpenVpnService on its own thread. Message 1 (arg1 the start id, obj the
 * profile) starts a session: it ends a running one, opens the management channel and starts
 * openvpn. Message 2 (arg1 the start id, -1 for any) ends the session and stops the service; it
 * is what the session timeout, shutdown and the end of the openvpn process post.
 */
public final class ServiceHandler extends Handler {
    public final OpenVpnService service;
    /**
     * Both fields are null while no session runs; only startSession sets them and only stopSession
     * clears them.
     */
    public OpenVpnProcessThread processThread;
    public ManagementClient management;

    public ServiceHandler(OpenVpnService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    /** Bit 1 of mask leaves out startId, so that the service stops whatever started it. */
    public static void shutdown(ServiceHandler handler, int startId, int mask) {
        // Example: startId 5 with mask 1 sends -1, and with mask 0 it sends 5.
        handler.shutdown((mask & 1) != 0 ? -1 : startId);
    }

    public final void shutdown(int startId) {
        // Drops every queued message first, including a start that has not run yet, so nothing
        // queued before the shutdown can run after it.
        removeCallbacksAndMessages(null);
        sendMessage(obtainMessage(2, startId, 0));
    }

    /** Called on the process thread when openvpn ended without being stopped. */
    public final void onProcessExit(int startId) {
        sendMessage(obtainMessage(2, startId, 0));
    }

    @Override public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                startSession((OpenVpnProfile) message.obj, message.arg1);
                break;
            case 2:
                stopSession();
                VpnState.Companion.setState(VpnState.CUSTOM_DISCONNECTED);
                // Service.stopSelf(int) stops the service only when the id is the most recent
                // start id, or -1. An older id leaves the service running for a newer start.
                service.stopSelf(message.arg1);
                break;
        }
    }

    private void startSession(OpenVpnProfile profile, int startId) {
        // Only one session at a time: the new client binds the same socket path, so the old
        // process and socket must be gone first.
        stopSession();
        ManagementClient management = new ManagementClient(service, profile);
        try {
            management.open();
        } catch (IOException e) {
            // Closing the client deletes the socket file. The service then stops for this start id
            // just as message 2 would stop it.
            VpnLog.error(e, null);
            management.close();
            VpnState.Companion.setState(VpnState.CUSTOM_DISCONNECTED);
            service.stopSelf(startId);
            return;
        }
        // Stored only after open succeeded, so stopSession never has to deal with a client that is
        // not listening.
        this.management = management;
        processThread = new OpenVpnProcessThread(service, profile, this, startId);
        processThread.start();
    }

    /**
     * The interrupted process thread does not report the exit. openvpn is asked to exit through
     * the management channel, or killed when it has not connected to it yet.
     */
    private void stopSession() {
        // The fields are copied to locals so they can be cleared at the end, whichever branch
        // runs.
        OpenVpnProcessThread thread = processThread;
        ManagementClient management = this.management;
        if (thread != null) {
            thread.interrupt();
            // stop returns false when openvpn never connected or the SIGTERM could not be written,
            // and in either case the process is destroyed directly.
            if (management == null || !management.stop()) {
                Process process = thread.process;
                if (process != null) {
                    process.destroy();
                }
            }
        }
        if (management != null) {
            management.close();
        }
        processThread = null;
        this.management = null;
    }
}
