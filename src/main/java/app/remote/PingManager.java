package app.remote;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.data.DatabaseHelper;
import app.data.Server;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AnkoLogger;
import org.jetbrains.anko.AsyncKt;

public final class PingManager implements AnkoLogger {
    public static final PingManager INSTANCE = new PingManager();
    /**
     * Last known ping per host. Every read here holds lock, and any writer must too. Insertion
     * order is kept, so ties in findFastestHost go to the host recorded first.
     */
    public static final Map<String, Integer> pingResults = new LinkedHashMap<>();
    public static final Object lock = new Object();

    /**
     * Returns null when no ping has been recorded for the host.
     */
    public final Integer getPingForHost(String str) {
        if (str == null) {
            o.v.c.i_2.a("host");
            throw null;
        }
        Integer num;
        synchronized (lock) {
            num = pingResults.get(str);
        }
        return num;
    }

    public final void startPinging(Context context) {
        if (context == null) {
            o.v.c.i_2.a("context");
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        // Passes the application context, not the caller's, into the background task.
        AsyncKt.doAsync$default(this, null, new PingAllTask(applicationContext), 1, null);
    }

    /**
     * Returns the round-trip time in milliseconds. Returns Integer.MAX_VALUE when the host cannot
     * be resolved or did not answer, so unreachable hosts never win findFastestHost. Both probes
     * time out after 500 ms.
     */
    public final int measurePing(Server server) {
        int pingMs = Integer.MAX_VALUE;
        InetAddress byName;
        try {
            byName = InetAddress.getByName(server.getHost());
        } catch (IOException e) {
            return pingMs;
        }
        g.m.a.b.a result;
        try {
            result = g.h.a.a.a.i.b.a(byName, 500);
        } catch (InterruptedException e) {
            // An interrupt is reported as an unreachable result instead of being propagated.
            result = new g.m.a.b.a(byName);
            result.b = false;
            result.c = "Interrupted";
        } catch (Exception e) {
            // Native ping is unavailable, fall back to InetAddress.isReachable
            Log.v("AndroidNetworkTools", "Native ping failed, using java");
            result = new g.m.a.b.a(byName);
            try {
                long nanoTime = System.nanoTime();
                boolean reachable = byName.isReachable(500);
                // The nanosecond difference divided by 1E06 gives fractional milliseconds, e.g.
                // 12,340,000 ns becomes 12.34 ms.
                result.d = (System.nanoTime() - nanoTime) / 1E06F;
                result.b = reachable;
                if (!reachable) {
                    result.c = "Timed Out";
                }
            } catch (IOException e2) {
                result.b = false;
                result.c = "IOException: " + e2.getMessage();
            }
        }
        if (result.b) {
            float timeTaken = result.d;
            // Rejects NaN rather than letting Math.round silently turn it into 0.
            if (Float.isNaN(timeTaken)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            // Math.round rounds half up, e.g. 12.5 ms becomes 13.
            pingMs = Math.round(timeTaken);
        }
        return pingMs;
    }

    public final void broadcastPing(Context context, Server server, int i) {
        Intent putExtra = new Intent("com.example.app.PING_ACTION").putExtra("id", server.getId()).putExtra("ping", i);
        o.v.c.i_2.a(putExtra, "Intent(ACTION)\n         \u2026utExtra(EXTRA_PING, ping)");
        j.q.a.a.a(context).a(putExtra);
    }

    /**
     * Returns the host with the lowest stored ping, or null when nothing is stored. The strict
     * comparison keeps the earliest entry when pings tie.
     */
    public final String findFastestHost() {
        String str;
        synchronized (lock) {
            Iterator<Map.Entry<String, Integer>> it = pingResults.entrySet().iterator();
            str = null;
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
                str = fastest.getKey();
            }
        }
        return str;
    }

    public static final class PingAllTask extends o.v.c.j_2 implements o.v.b.b {
        public final Context applicationContext;

        public PingAllTask(Context context) {
            super(1);
            applicationContext = context;
        }

        @Override
        public Object a(Object receiver) {
            AnkoAsyncContext asyncContext = (AnkoAsyncContext) receiver;
            if (asyncContext == null) {
                o.v.c.i_2.a("$receiver");
                throw null;
            }
            DatabaseHelper.Companion companion = DatabaseHelper.Companion;
            Context context = applicationContext;
            o.v.c.i_2.a(context, "applicationContext");
            // Schedules one PingServerTask for each server currently stored in the database.
            for (Server server : (Iterable<Server>) companion.getInstance(context).use(ServerListQuery.INSTANCE)) {
                AsyncKt.doAsync$default(asyncContext, null, new PingServerTask(server, this, asyncContext), 1, null);
            }
            return o.o_2.a;
        }
    }

    /**
     * Pings one server, records the result under its host and broadcasts it with the server id.
     */
    public static final class PingServerTask extends o.v.c.j_2 implements o.v.b.b {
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
        public Object a(Object receiver) {
            if (receiver == null) {
                o.v.c.i_2.a("$receiver");
                throw null;
            }
            PingManager manager = PingManager.INSTANCE;
            int ping = manager.measurePing(server);
            synchronized (lock) {
                pingResults.put(server.getHost(), ping);
            }
            Context context = parent.applicationContext;
            o.v.c.i_2.a(context, "applicationContext");
            manager.broadcastPing(context, server, ping);
            return o.o_2.a;
        }
    }
}
