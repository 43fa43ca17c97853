// Stands in for kotlin.jvm.internal.FunctionReference under the shrunk package o.v.c.
package o.v.c;

/** The same FunctionReference as h_2, under its real name. */
public class FunctionReference extends h_2 {
    public FunctionReference(int arity, Object receiver) {
        super(arity, receiver);
    }
}
