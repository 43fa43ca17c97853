/*
 * Measures round-trip time to every stored server in the background and shares the results.
 * startPinging launches one async task that loads all Server rows through ServerListQuery and then
 * starts a further async task per server. Each per-server task measures with measurePing, stores
 * the value in pingResults under the server's host, and sends a local broadcast carrying the
 * server id. getPingForHost and findFastestHost read the same map, and every access holds lock
 * because the per-server tasks write from other threads. Integer.MAX_VALUE marks a host that could
 * not be resolved or reached.
 */
package app.remote;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.stealthcopter.networktools.ping.PingNative;
import com.stealthcopter.networktools.ping.PingResult;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.data.DatabaseHelper;
import app.data.Server;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko.AsyncKt;

public final class PingManager implements AnkoLogger {
    public static final PingManager INSTANCE = new PingManager();
    /**
     * Keyed by host, so two servers sharing a host share one entry, and the last ping to finish
     * wins. Insertion order is kept, which decides ties in findFastestHost.
     */
    public static final Map<String, Integer> pingResults = new LinkedHashMap<>();
    public static final Object lock = new Object();

    /**
     * Returns null for a host not measured yet, which is distinct from MAX_VALUE, the value
     * recorded for a failed measurement.
     */
    public final Integer getPingForHost(String host) {
        if (host == null) {
            Intrinsics.checkNotNullParameter(null, "host");
            throw null;
        }
        Integer ping;
        synchronized (lock) {
            ping = pingResults.get(host);
        }
        return ping;
    }

    public final void startPinging(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        // The background tasks keep only the application context, which lives as long as the
        // process rather than as long as the caller.
        Context applicationContext = context.getApplicationContext();
        AsyncKt.doAsync$default(this, null, new PingAllTask(applicationContext), 1, null);
    }

    public final int measurePing(Server server) {
        // Stays at MAX_VALUE for an unresolvable host or an unreachable result, so such hosts sort
        // last in findFastestHost.
        int pingMs = Integer.MAX_VALUE;
        InetAddress address;
        try {
            address = InetAddress.getByName(server.getHost());
        } catch (IOException e) {
            return pingMs;
        }
        PingResult result;
        try {
            // Native ping with a 500 ms timeout. An interruption is recorded as unreachable, and
            // any other failure falls back to InetAddress.isReachable with the same timeout.
            result = PingNative.ping(address, 500);
        } catch (InterruptedException e) {
            result = new PingResult(address);
            result.isReachable = false;
            result.error = "Interrupted";
        } catch (Exception e) {
            // Native ping is unavailable, fall back to InetAddress.isReachable
            Log.v("AndroidNetworkTools", "Native ping failed, using java");
            result = new PingResult(address);
            try {
                long nanoTime = System.nanoTime();
                boolean reachable = address.isReachable(500);
                // Converts nanoseconds to milliseconds: 12,400,000 ns gives 12.4, which rounds to
                // 12 below.
                result.timeTaken = (System.nanoTime() - nanoTime) / 1E06F;
                result.isReachable = reachable;
                if (!reachable) {
                    result.error = "Timed Out";
                }
            } catch (IOException e2) {
                result.isReachable = false;
                result.error = "IOException: " + e2.getMessage();
            }
        }
        if (result.isReachable) {
            float timeTaken = result.timeTaken;
            // A NaN time fails with IllegalArgumentException rather than silently rounding to 0.
            if (Float.isNaN(timeTaken)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            pingMs = Math.round(timeTaken);
        }
        return pingMs;
    }

    public final void broadcastPing(Context context, Server server, int ping) {
        // The extras "id" and "ping" carry server.getId() and the measured value.
        // LocalBroadcastManager delivers them only to receivers registered in this process.
        Intent intent = new Intent("com.example.app.PING_ACTION").putExtra("id", server.getId()).putExtra("ping", ping);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(ACTION)\n         \u2026utExtra(EXTRA_PING, ping)");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Scans under lock for the smallest ping and returns null when nothing has been measured. The
     * comparison is strict, so on a tie the earlier-inserted host wins: {a=30, b=20, c=20} yields
     * b.
     */
    public final String findFastestHost() {
        String fastestHost;
        synchronized (lock) {
            Iterator<Map.Entry<String, Integer>> it = pingResults.entrySet().iterator();
            fastestHost = null;
            Map.Entry<String, Integer> fastest;
            if (!it.hasNext()) {
                fastest = null;
            } else {
                fastest = it.next();
                if (it.hasNext()) {
                    int fastestPing = fastest.getValue();
                    do {
                        Map.Entry<String, Integer> next = it.next();
                        int ping = next.getValue();
                        if (fastestPing > ping) {
                            fastest = next;
                            fastestPing = ping;
                        }
                    } while (it.hasNext());
                }
            }
            if (fastest != null) {
                fastestHost = fastest.getKey();
            }
        }
        return fastestHost;
    }

    public static final class PingAllTask extends Lambda implements Function1 {
        public final Context applicationContext;

        public PingAllTask(Context context) {
            super(1);
            applicationContext = context;
        }

        @Override
        public Object invoke(Object receiver) {
            AnkoAsyncContext asyncContext = (AnkoAsyncContext) receiver;
            if (asyncContext == null) {
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            }
            DatabaseHelper.Companion companion = DatabaseHelper.Companion;
            Context context = applicationContext;
            Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
            // use runs ServerListQuery against the app database and yields the servers. Each
            // server gets its own nested doAsync, so pings start as separate tasks instead of one
            // after another inside this loop.
            for (Server server : (Iterable<Server>) companion.getInstance(context).use(ServerListQuery.INSTANCE)) {
                AsyncKt.doAsync$default(asyncContext, null, new PingServerTask(server, this, asyncContext), 1, null);
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Pings one server, records the result under its host and broadcasts it with the server id.
     */
    public static final class PingServerTask extends Lambda implements Function1 {
        public final Server server;
        public final PingAllTask parent;
        public final AnkoAsyncContext asyncContext;

        public PingServerTask(Server server, PingAllTask parent, AnkoAsyncContext asyncContext) {
            super(1);
            this.server = server;
            this.parent = parent;
            this.asyncContext = asyncContext;
        }

        @Override
        public Object invoke(Object receiver) {
            if (receiver == null) {
                Intrinsics.checkNotNullParameter(null, "$receiver");
                throw null;
            }
            int ping = PingManager.INSTANCE.measurePing(server);
            synchronized (lock) {
                // Written under the same lock the readers take, because several of these tasks may
                // finish at the same time.
                pingResults.put(server.getHost(), ping);
            }
            Context context = parent.applicationContext;
            Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
            PingManager.INSTANCE.broadcastPing(context, server, ping);
            return kotlin.Unit.INSTANCE;
        }
    }
}
