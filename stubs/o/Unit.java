// Stands in for kotlin.Unit under the shrunk package o.
package o;

/**
 * a is the real kotlin.Unit. kotlin.Unit is final, so where the code types a result as this
 * class, INSTANCE is its one value.
 */
public final class Unit {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
