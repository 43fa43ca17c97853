// Stands in for kotlin.jvm.internal.PropertyReference1Impl under the shrunk package o.v.c.
package o.v.c;

/** The same property reference as o_2, under its real name. */
public class PropertyReference1Impl extends o_2 {
    public PropertyReference1Impl(kotlin.reflect.KDeclarationContainer owner, String name, String signature) {
        super(owner, name, signature);
    }
}
