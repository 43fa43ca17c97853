// Stands in for localbroadcastmanager's LocalBroadcastManager under its shrunk name j.q.a.a.
package j.q.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** LocalBroadcastManager under its shrunk name: wraps the process's one real manager. */
public final class a {

    private final LocalBroadcastManager manager;

    private a(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    /** LocalBroadcastManager.getInstance. */
    public static a a(Context context) {
        return new a(LocalBroadcastManager.getInstance(context));
    }

    /** LocalBroadcastManager.sendBroadcast. */
    public boolean a(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    /** LocalBroadcastManager.registerReceiver. */
    public void a(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }

    /** LocalBroadcastManager.unregisterReceiver. */
    public void a(BroadcastReceiver receiver) {
        manager.unregisterReceiver(receiver);
    }
}
