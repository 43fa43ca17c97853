// Stands in for kotlin.jvm.internal.PropertyReference1Impl under its shrunk name.
package o.v.c;

/** The real PropertyReference1Impl, typed as the shrunk KProperty. */
public class o_2 extends kotlin.jvm.internal.PropertyReference1Impl implements o.y.KProperty {
    public o_2(kotlin.reflect.KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
