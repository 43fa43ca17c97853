// Stand-in for AndroidNetworkTools' PingResult (com.stealthcopter.networktools.ping.PingResult).
package com.stealthcopter.networktools.ping;

import java.net.InetAddress;

public class PingResult {
    public final InetAddress ia;
    public boolean isReachable;
    public String error;
    /** In ms. */
    public float timeTaken;

    public PingResult(InetAddress ia) {
        this.ia = ia;
    }
}
