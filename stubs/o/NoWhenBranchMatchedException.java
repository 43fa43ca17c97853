// Stands in for kotlin.NoWhenBranchMatchedException under the shrunk package o.
package o;

/** The real exception, thrown when a when expression matches no branch. */
public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchMatchedException() {
        super();
    }
}
