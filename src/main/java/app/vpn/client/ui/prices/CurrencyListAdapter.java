/*
 * RecyclerView adapter over CurrencyCodes.codes. Each row is a padded TextView whose click
 * listener is attached once per view holder and passes the holder's current adapter position to
 * onClick; onBindViewHolder only updates the text and the activated state from currency.
 */
package app.vpn.client.ui.prices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.ViewUtils;
import kotlin.jvm.functions.Function1;

/**
 * List of the currency codes. The current currency's row is drawn activated; a click reports the
 * row's position.
 */
public final class CurrencyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1 onClick;
    /**
     * Matched with equals against each code, so null or a code outside the list activates no row.
     */
    public String currency;

    public CurrencyListAdapter(Function1 onClick) {
        this.onClick = onClick;
    }

    @Override
    public int getItemCount() {
        return CurrencyCodes.codes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        int padding = ViewUtils.dip(parent.getContext(), 12);
        textView.setPadding(padding, padding, padding, padding);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(textView) {
        };
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at creation, because a
                // recycled holder shows different rows; NO_POSITION, which means the holder has no
                // current row, is skipped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // The position is passed boxed as an Integer to the untyped function.
                    onClick.invoke(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String code = CurrencyCodes.codes.get(position);
        TextView textView = (TextView) holder.itemView;
        textView.setText(code);
        textView.setActivated(code.equals(currency));
    }
}
