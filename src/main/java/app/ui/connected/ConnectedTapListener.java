/*
 * Turns a Kotlin one-argument function into a click listener that receives the clicked view.
 */
package app.ui.connected;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectedTapListener implements View.OnClickListener {
    public final Function1 action;

    public ConnectedTapListener(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Only a non-null result is accepted; null makes this check throw.
        Intrinsics.checkNotNullExpressionValue(action.invoke(v), "invoke(...)");
    }
}
