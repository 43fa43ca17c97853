/*
 * Adapts a four-argument function to AdapterView's item click listener; the position and id are
 * passed boxed, and the result is discarded after a null check.
 */
package app.vpn.client.ui.prices;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs a four-argument function on an item click: the adapter view, the item view, its position
 * and its id.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Function4 action;

    public ItemClickListener(Function4 action) {
        this.action = action;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If action returns null, this check throws a NullPointerException.
        Intrinsics.checkNotNullExpressionValue(action.invoke(parent, view, position, id), "invoke(...)");
    }
}
