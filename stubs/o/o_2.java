// Stands in for kotlin.Unit under its shrunk name.
package o;

/** a is the real kotlin.Unit. */
public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o_2() {
    }
}
