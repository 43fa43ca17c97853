/*
 * Wraps a one-argument Kotlin function as a View click listener: each click passes the view to it,
 * and a null result throws.
 */
package app.menu;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements android.view.View.OnClickListener {
   public final Function1 action;

   public ViewClickListener(Function1 action) {
      this.action = action;
   }

   @Override
   public final void onClick(View it) {
      Intrinsics.checkNotNullExpressionValue(this.action.invoke(it), "invoke(...)");
   }
}
