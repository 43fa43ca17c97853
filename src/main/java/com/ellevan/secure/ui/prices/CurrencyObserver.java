/*
 * Pushes each selected currency code from LiveData into whichever target the kind names,
 * refreshing adapters so that their rows redraw with the new selection.
 */
package com.ellevan.secure.ui.prices;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.vpn.client.ui.prices.CurrencyAdapter;
import app.vpn.client.ui.prices.CurrencyListAdapter;

import com.lifetimevpn.secure.R;

/**
 * Observer for the selected currency code, chosen by kind: 0 for CurrencyAdapter, 1 for
 * CurrencyListAdapter, 2 for the PricesFragment title.
 */
public final class CurrencyObserver<T> implements Observer {

    public CurrencyObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                CurrencyAdapter currencyAdapter = (CurrencyAdapter) target;
                // The new code replaces the adapter's selection, and notifyDataSetChanged rebinds
                // every cell.
                currencyAdapter.selectedCurrency = (String) value;
                currencyAdapter.notifyDataSetChanged();
                return;
            case 1:
                CurrencyListAdapter currencyListAdapter = (CurrencyListAdapter) target;
                currencyListAdapter.currency = (String) value;
                currencyListAdapter.notifyDataSetChanged();
                return;
            case 2:
                // Example: a posted code c sets the title to getString(R.string.prices_in, c);
                // when there is no title view, the change is dropped.
                String currencyCode = (String) value;
                TextView textView = ((PricesFragment) target).titleView;
                if (textView != null) {
                    textView.setText(((PricesFragment) target).getString(R.string.prices_in, new Object[] {currencyCode}));
                    return;
                }
                return;
            default:
                // Unknown kinds throw a NullPointerException, and a value that is not a String
                // fails the cast.
                throw null;
        }
    }
}
