/*
 * Adapts a no-argument function to Runnable. run calls the function, throws if the result is null
 * and otherwise discards it.
 */
package vpn.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InvokeRunnable implements Runnable {
    public final Function0 block;

    public InvokeRunnable(Function0 block) {
        this.block = block;
    }

    @Override
    public final void run() {
        Object result = this.block.invoke();
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
