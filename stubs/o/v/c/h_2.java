// Stands in for kotlin.jvm.internal.FunctionReference under its shrunk name.
package o.v.c;

import kotlin.reflect.KDeclarationContainer;

/**
 * A bound function reference on the real FunctionReference. b_3 is the bound receiver; d, e and f
 * are getName, getOwner and getSignature, and a subclass may give either form.
 */
public class h_2 extends kotlin.jvm.internal.FunctionReference {
    protected final Object b_3;

    public h_2(int arity, Object receiver) {
        super(arity, receiver);
        this.b_3 = receiver;
    }

    public String d() {
        return super.getName();
    }

    /** No owner is given to these constructors, so, as in the real class, there is none. */
    public o.y.d e() {
        return null;
    }

    public String f() {
        return super.getSignature();
    }

    @Override
    public String getName() {
        return d();
    }

    @Override
    public KDeclarationContainer getOwner() {
        return e();
    }

    @Override
    public String getSignature() {
        return f();
    }
}
