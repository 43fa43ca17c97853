package vpn.service;

import android.os.HandlerThread;

/**
 * Looper thread named "OpenVpnService". HandlerThread reads its second argument as an
 * android.os.Process priority, so Thread.MAX_PRIORITY (10) is interpreted on that scale.
 */
public final class ServiceThread extends HandlerThread {
    public ServiceThread() {
        super("OpenVpnService", Thread.MAX_PRIORITY);
    }
}
