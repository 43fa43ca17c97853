package app.prices;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each click to callback with the clicked view; the result goes to
 * Intrinsics.checkNotNullExpressionValue and is otherwise discarded.
 */
public final class ViewClickDelegate implements View.OnClickListener {

    public ViewClickDelegate(final Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        Intrinsics.checkNotNullExpressionValue(callback.invoke(view), "invoke(...)");
    }

    private final Function1 callback;
}
