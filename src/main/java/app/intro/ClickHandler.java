package app.intro;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a one-argument function on click, passing the clicked view.
 */
public final class ClickHandler implements View.OnClickListener {
    public final o.v.b.b action;

    public ClickHandler(o.v.b.b action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(action.a(view), "invoke(...)");
    }
}
