/*
 * Passes each clicked view to callback. A null result makes checkNotNullExpressionValue throw, and
 * any other result is dropped.
 */
package app.prices;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewInvokeClickListener implements View.OnClickListener {

    public ViewInvokeClickListener(final Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkNotNullExpressionValue(callback.invoke(view), "invoke(...)");
    }

    private final Function1 callback;
}
