package com.ellevan.secure.ui.prices;

import androidx.lifecycle.Observer;

import app.prices.ProductCardAdapter;
import app.vpn.client.ui.prices.ProductListAdapter;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * One observer class serves two adapters, chosen by $index: 0 for ProductListAdapter, 1 for
 * ProductCardAdapter. $receiver must match the index or the cast throws.
 */
public final class PricesObserver<T> implements Observer {

    public PricesObserver(int index, Object obj) {
        this.$index = index;
        this.$receiver = obj;
    }

    public final int $index;
    public final Object $receiver;

    @Override
    public final void onChanged(Object t) {
        switch ($index) {
            case 0:
                List list = (List) t;
                ProductListAdapter productListAdapter = (ProductListAdapter) $receiver;
                // A null list becomes empty, so the adapter clears its items instead of keeping
                // stale products.
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                if (list != null) {
                    productListAdapter.products = list;
                    productListAdapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.checkNotNullParameter(null, "value");
                    throw null;
                }
            case 1:
                List list2 = (List) t;
                ProductCardAdapter productCardAdapter = (ProductCardAdapter) $receiver;
                if (list2 == null) {
                    list2 = EmptyList.INSTANCE;
                }
                if (list2 != null) {
                    productCardAdapter.items = list2;
                    productCardAdapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.checkNotNullParameter(null, "value");
                    throw null;
                }
            // Any other index throws NullPointerException through throw null.
            default:
                throw null;
        }
    }
}
