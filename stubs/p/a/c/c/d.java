// Stand-in for a library switch that BaseVpnApplication sets once at start (p.a.c.c.d.a(boolean), shrunk): records the flag.
package p.a.c.c;

public final class d {
    public static volatile boolean a;

    public static void a(boolean enabled) {
        a = enabled;
    }
}
