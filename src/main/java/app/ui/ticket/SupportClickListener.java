/*
 * A click closes the ticket screen by calling close on the Anko host's owner, which must implement
 * TicketView or the cast throws.
 */
package app.ui.ticket;

import android.view.View;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

public final class SupportClickListener implements View.OnClickListener {
    public final AnkoContext host;

    public SupportClickListener(AnkoContext ankoContext) {
        host = ankoContext;
    }

    @Override
    public final void onClick(View view) {
        ((TicketView) ((AnkoContextImpl) host).getOwner()).close();
    }
}
