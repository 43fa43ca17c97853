// Stands in for kotlin.jvm.internal.Lambda under the shrunk package o.v.c.
package o.v.c;

/** The same Lambda as j_2, under its real name. */
public abstract class Lambda<R> extends j_2<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
