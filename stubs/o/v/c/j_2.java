// Stands in for kotlin.jvm.internal.Lambda under its shrunk name.
package o.v.c;

/**
 * Base of the compiled lambdas, with their arity. The function type itself comes from the o.v.b
 * interface each lambda implements (a real Kotlin FunctionN). The real Lambda is not the
 * superclass: its generic Function supertype would clash, for a raw subclass, with the
 * parameterized FunctionN it implements.
 */
public abstract class j_2<R> implements java.io.Serializable {
    private final int arity;

    public j_2(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
