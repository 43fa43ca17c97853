/*
 * Adapts a Kotlin two-argument function into a touch listener and passes it the view and the
 * motion event.
 */
package app.connect.ui;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SeekBarDragListener implements View.OnTouchListener {
    public final Function2 touchAction;

    public SeekBarDragListener(Function2 touchAction) {
        this.touchAction = touchAction;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object result = touchAction.invoke(view, motionEvent);
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
        // A null result throws at the check above and a non-Boolean result fails this cast;
        // returning true tells Android the touch was consumed.
        return ((Boolean) result).booleanValue();
    }
}
