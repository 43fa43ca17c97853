// Stands in for kotlin.reflect.KDeclarationContainer under the shrunk package o.y.
package o.y;

/** The same KDeclarationContainer as o.y.d, under its real name. */
public interface KDeclarationContainer extends d {
}
