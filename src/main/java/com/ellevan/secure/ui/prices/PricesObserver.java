/*
 * Feeds a product list from LiveData into a product adapter, replacing the adapter's whole list
 * and redrawing it on every change.
 */
package com.ellevan.secure.ui.prices;

import androidx.lifecycle.Observer;

import app.prices.ProductCardAdapter;
import app.vpn.client.ui.prices.ProductListAdapter;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves two adapters, chosen by kind: 0 for ProductListAdapter, 1 for
 * ProductCardAdapter. The adapter must match the kind or the cast throws.
 */
public final class PricesObserver<T> implements Observer {

    /**
     * Which adapter class is expected depends on kind, and nothing checks the pairing until
     * onChanged casts.
     */
    public PricesObserver(int kind, Object adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    public final int kind;
    public final Object adapter;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                List listProducts = (List) value;
                ProductListAdapter productListAdapter = (ProductListAdapter) adapter;
                // A null list is swapped for the empty list, so the adapter is never handed null.
                // For example, setting the LiveData to null leaves an empty list on screen.
                if (listProducts == null) {
                    listProducts = EmptyList.INSTANCE;
                }
                if (listProducts != null) {
                    productListAdapter.products = listProducts;
                    productListAdapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.checkNotNullParameter(null, "value");
                    throw null;
                }
            case 1:
                List cardProducts = (List) value;
                ProductCardAdapter productCardAdapter = (ProductCardAdapter) adapter;
                // The same substitution applies to the card pager, whose list is held in its items
                // field.
                if (cardProducts == null) {
                    cardProducts = EmptyList.INSTANCE;
                }
                if (cardProducts != null) {
                    productCardAdapter.items = cardProducts;
                    productCardAdapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.checkNotNullParameter(null, "value");
                    throw null;
                }
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }
}
