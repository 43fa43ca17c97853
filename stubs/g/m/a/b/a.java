// Stand-in for AndroidNetworkTools' PingResult (com.stealthcopter.networktools.ping.PingResult), shrunk name.
package g.m.a.b;

import java.net.InetAddress;

public class a {
    public final InetAddress a;
    /** isReachable. */
    public boolean b;
    /** error. */
    public String c;
    /** timeTaken in ms. */
    public float d;

    public a(InetAddress address) {
        this.a = address;
    }
}
