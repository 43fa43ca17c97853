package app.prices;

import android.view.View;

import o.v.c.i_2;

/**
 * Forwards each click to callback with the clicked view; the result goes to i_2.a and is otherwise
 * discarded.
 */
public final class ViewClickDelegate implements View.OnClickListener {

    public ViewClickDelegate(final o.v.b.b callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final View view) {
        final Object invoke = callback.a(view);
        i_2.a(invoke, "invoke(...)");
    }

    private final o.v.b.b callback;
}
