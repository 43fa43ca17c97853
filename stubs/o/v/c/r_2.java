// Stands in for kotlin.jvm.internal.Ref.ObjectRef under its shrunk name.
package o.v.c;

/** A captured variable that lambdas share; a is Ref.ObjectRef's element. */
public final class r_2<T> implements java.io.Serializable {
    public T a;

    @Override
    public String toString() {
        return String.valueOf(a);
    }
}
