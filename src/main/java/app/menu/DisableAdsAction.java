/*
 * Calls selectPrices on the MenuFragment that owns the stored Anko context each time it is
 * invoked, then returns Unit.
 */
package app.menu;

import com.ellevan.secure.ui.menu.MenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

public final class DisableAdsAction extends Lambda implements Function1 {
   public final AnkoContext parent;

   public DisableAdsAction(AnkoContext parent) {
      super(1);
      this.parent = parent;
   }

   @Override
   public Object invoke(Object view) {
      ((MenuFragment)((AnkoContextImpl)this.parent).getOwner()).selectPrices();
      return Unit.INSTANCE;
   }
}
