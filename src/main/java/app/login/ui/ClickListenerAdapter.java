package app.login.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a one-argument function on click, passing the clicked view.
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final o.v.b.b action;

    public ClickListenerAdapter(o.v.b.b action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(action.a(view), "invoke(...)");
    }
}
