/*
 * An AdapterView grid adapter that shows each entry of CurrencyCodes.codes in a text cell and
 * marks the cell equal to selectedCurrency; the position also serves as the item id.
 */
package app.vpn.client.ui.prices;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.remote.ViewUtils;

/**
 * Grid of the currency codes. The selected currency's cell is drawn activated.
 */
public final class CurrencyAdapter extends BaseAdapter {
    /**
     * Compared with equals against each code, so null or a code outside the list activates no
     * cell.
     */
    public String selectedCurrency;

    @Override
    public int getCount() {
        return CurrencyCodes.codes.size();
    }

    @Override
    public Object getItem(int position) {
        return CurrencyCodes.codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // Gravity and padding are set only on newly made views; a recycled TextView already has
        // them.
        if (convertView == null) {
            textView.setGravity(Gravity.CENTER);
            int padding = ViewUtils.dip(parent.getContext(), 12);
            textView.setPadding(padding, padding, padding, padding);
        }
        String code = CurrencyCodes.codes.get(position);
        textView.setText(code);
        textView.setActivated(code.equals(selectedCurrency));
        return textView;
    }
}
