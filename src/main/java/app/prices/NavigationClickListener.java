package app.prices;

import android.view.View;

import com.ellevan.secure.ui.prices.PricesFragment;

/**
 * Needs parent to be an s.a.a.g_2 whose field c is a PricesFragment, else the click throws
 * ClassCastException.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public NavigationClickListener(final s.a.a.f parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View view) {
        ((PricesFragment)((s.a.a.g_2)parent).c).refresh();
    }

    private final s.a.a.f parent;
}
