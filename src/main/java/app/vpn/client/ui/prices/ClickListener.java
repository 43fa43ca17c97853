package app.vpn.client.ui.prices;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a one-argument function on click, passing the clicked view.
 */
public final class ClickListener implements View.OnClickListener {
    public final o.v.b.b action;

    public ClickListener(o.v.b.b action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(action.invoke(view), "invoke(...)");
    }
}
