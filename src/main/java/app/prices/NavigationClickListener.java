package app.prices;

import android.view.View;

import com.ellevan.secure.ui.prices.PricesFragment;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Needs parent to be an AnkoContextImpl whose owner is a PricesFragment, else the click throws
 * ClassCastException.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public NavigationClickListener(final AnkoContext parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View view) {
        ((PricesFragment)((AnkoContextImpl)parent).getOwner()).refresh();
    }

    private final AnkoContext parent;
}
