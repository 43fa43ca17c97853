// Stands in for kotlin.reflect.KDeclarationContainer under its shrunk name.
package o.y;

/** The owner of a callable reference: a real Kotlin KDeclarationContainer. */
public interface d extends kotlin.reflect.KDeclarationContainer {
}
