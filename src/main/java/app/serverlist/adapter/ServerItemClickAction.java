/*
 * Handles a click for a server row's holder: kind 0 sends a row click and kind 1 a favorite click
 * to the adapter's listener. It turns the adapter position into a server index by subtracting the
 * ad rows before it, reading showAds at click time.
 */
package app.serverlist.adapter;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ServerItemClickAction extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object value) {

        switch(this.kind) {
            case 0: {
                Number position = ((ServerListAdapter.ServerViewHolder)this.holder).getAdapterPosition();

                // NO_POSITION: the holder has no current adapter position, for example while it
                // is being removed, so the click is dropped.
                if (position.intValue() == RecyclerView.NO_POSITION) {
                    position = null;
                }
                if (position != null) {
                    int index = position.intValue();
                    ServerListAdapter serverListAdapter = (ServerListAdapter)this.adapter;

                    // With ads on, position 5 has one ad before it (at 3), so 5 - 5 / 4 gives
                    // server 4; with ads off, the position is the index.
                    serverListAdapter.listener.onItemClick(index - (serverListAdapter.showAds ? index / 4 : 0));
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Number position = ((ServerListAdapter.ServerViewHolder)this.holder).getAdapterPosition();

                if (position.intValue() == RecyclerView.NO_POSITION) {
                    position = null;
                }
                if (position != null) {
                    int index = position.intValue();
                    ServerListAdapter serverListAdapter = (ServerListAdapter)this.adapter;

                    serverListAdapter.listener.onFavoriteClick(index - (serverListAdapter.showAds ? index / 4 : 0));
                }

                return Unit.INSTANCE;
            }

            default:
                // ServerViewHolder builds only kinds 0 and 1; any other kind throws a
                // NullPointerException.
                throw null;
        }
    }

    public ServerItemClickAction(int kind, Object holder, Object adapter) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * 0 for a row click, 1 for a favorite click.
     */
    public final int kind;
    public final Object holder;
    public final Object adapter;

}
