/*
 * Runs a stored zero-argument action whenever it is called with one argument, ignoring that
 * argument; it serves as a one-parameter Kotlin callback for handling clicks.
 */
package app.prices;

import app.remote.Product;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;

public final class ClickLambda extends Lambda implements Function1 {
    public ClickLambda(final AnkoContext ui, final int dimen, final Product item, final int start, final int end, final Function0 action) {
        // The 1 passed to Lambda is the arity, which matches the single parameter of invoke.
        super(1);
        this.action = action;
    }

    @Override
    public Object invoke(final Object clicked) {
        this.action.invoke();
        // Returns Unit because Function1 must return an object even when the action produces
        // nothing.
        return kotlin.Unit.INSTANCE;
    }

    private final Function0 action;
}
