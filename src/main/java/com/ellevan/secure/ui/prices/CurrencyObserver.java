package com.ellevan.secure.ui.prices;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.vpn.client.ui.prices.CurrencyAdapter;
import app.vpn.client.ui.prices.CurrencyListAdapter;

import com.lifetimevpn.secure.R;

/**
 * Observer for the selected currency code, chosen by $index: 0 for CurrencyAdapter, 1 for
 * CurrencyListAdapter, 2 for the PricesFragment title.
 */
public final class CurrencyObserver<T> implements Observer {

    public CurrencyObserver(int index, Object obj) {
        this.$index = index;
        this.$receiver = obj;
    }
    public final int $index;
    public final Object $receiver;

    @Override
    public final void onChanged(Object t) {
        switch ($index) {
            case 0:
                CurrencyAdapter currencyAdapter = (CurrencyAdapter) $receiver;
                // The value is stored as given, so a null code reaches the adapter unchanged.
                currencyAdapter.selectedCurrency = (String) t;
                currencyAdapter.notifyDataSetChanged();
                return;
            case 1:
                CurrencyListAdapter currencyListAdapter = (CurrencyListAdapter) $receiver;
                currencyListAdapter.currency = (String) t;
                currencyListAdapter.notifyDataSetChanged();
                return;
            case 2:
                String str = (String) t;
                TextView textView = ((PricesFragment) $receiver).titleView;
                if (textView != null) {
                    // The title is formatted from R.string.prices_in with the code as its only
                    // argument, for example "USD".
                    textView.setText(((PricesFragment) $receiver).getString(R.string.prices_in, new Object[] {str}));
                    return;
                }
                return;
            // Any other index throws NullPointerException through throw null.
            default:
                throw null;
        }
    }
}
