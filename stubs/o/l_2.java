// Stands in for kotlin.TypeCastException under its shrunk name.
package o;

/** Thrown where a null is cast to a non-null type. */
public class l_2 extends kotlin.TypeCastException {
    public l_2(String message) {
        super(message);
    }
}
