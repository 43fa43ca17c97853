/*
 * Turns a Kotlin one-argument function into a View click listener that passes the clicked view on.
 * The function must return a non-null value such as Unit, or checkNotNullExpressionValue throws a
 * NullPointerException.
 */
package app.login.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a one-argument function on click, passing the clicked view.
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    public final Function1 action;

    public ClickListenerAdapter(Function1 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(action.invoke(view), "invoke(...)");
    }
}
