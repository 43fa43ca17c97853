/*
 * Turns a one-argument function into a click listener: each click passes the clicked view to the
 * function and throws if it returns null.
 */
package app.serverlist.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public  final class FunctionClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(view), "invoke(...)");
    }

    public FunctionClickListener(Function1 action) {

        this.action = action;
    }

    public final Function1 action;
}
