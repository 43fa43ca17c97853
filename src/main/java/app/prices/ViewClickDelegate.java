package app.prices;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each click to callback with the clicked view; the result goes to
 * Intrinsics.checkNotNullExpressionValue and is otherwise discarded.
 */
public final class ViewClickDelegate implements View.OnClickListener {

    public ViewClickDelegate(final o.v.b.b callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        final Object invoke = callback.a(view);
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
    }

    private final o.v.b.b callback;
}
