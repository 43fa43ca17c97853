// Stand-in for Fabric's Kit (io.fabric.sdk.android.Kit), shrunk name: what Fabric.with is given.
package m.a.a.a;

public abstract class i {
}
