/*
 * Lets a Kotlin one-argument function act as a View click listener: the clicked view is passed to
 * it, and a null result throws.
 */
package app.menu;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements android.view.View.OnClickListener {
   public final Function1 action;

   public ActionClickListener(Function1 action) {
      this.action = action;
   }

   @Override
   public final void onClick(View it) {
      Intrinsics.checkNotNullExpressionValue(this.action.invoke(it), "invoke(...)");
   }
}
