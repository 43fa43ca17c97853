/*
 * Lets a Kotlin no-argument function be posted as a Runnable, so each run calls it once.
 */
package app.ui.banner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AdRetryRunnable implements Runnable {
    public final Function0 action;

    public AdRetryRunnable(Function0 action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // A null result throws here.
        Intrinsics.checkNotNullExpressionValue(action.invoke(), "invoke(...)");
    }
}
