package app.prices;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Same forwarding as ViewClickDelegate: the clicked view goes to callback, the result is
 * discarded.
 */
public final class ViewInvokeClickListener implements View.OnClickListener {

    public ViewInvokeClickListener(final o.v.b.b callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkNotNullExpressionValue(callback.a(view), "invoke(...)");
    }

    private final o.v.b.b callback;
}
