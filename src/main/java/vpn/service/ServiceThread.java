package vpn.service;

import android.os.HandlerThread;
import android.os.Process;

/**
 * Looper thread named "OpenVpnService". HandlerThread reads its second argument as an
 * android.os.Process priority, so the thread runs at foreground priority.
 */
public final class ServiceThread extends HandlerThread {
    public ServiceThread() {
        super("OpenVpnService", Process.THREAD_PRIORITY_FOREGROUND);
    }
}
