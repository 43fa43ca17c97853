/*
 * RecyclerView adapter that shows the products list, one vertical row per product.
 * onCreateViewHolder builds a padded, clickable row holding three text views with the ids title,
 * subtitle and price, and onBindViewHolder fills them by those ids. A click passes the holder's
 * current position to onPurchase, and that position indexes the same products list.
 */
package app.vpn.client.ui.prices;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.remote.Product;
import app.remote.ViewUtils;

import com.lifetimevpn.secure.R;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

/**
 * List of the products: title, subtitle and price per row. A click reports the row's position to
 * the purchase function.
 */
public final class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1 onPurchase;
    /**
     * Starts as Kotlin's empty list, so the list shows no rows, and products is never null, before
     * a real list is assigned.
     */
    public List<Product> products = EmptyList.INSTANCE;

    public ProductListAdapter(Function1 onPurchase) {
        this.onPurchase = onPurchase;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = ViewUtils.dip(context, 16);
        row.setPadding(padding, padding, padding, padding);
        // Match-parent width makes each row span the full width of the list.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setBackgroundResource(R.drawable.clickable_background);
        // The views are added in this order, so the title sits above the subtitle, which sits
        // above the price.
        int[] ids = {R.id.title, R.id.subtitle, R.id.price};
        for (int id : ids) {
            TextView text = new TextView(context);
            text.setId(id);
            row.addView(text);
        }
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
        };
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time so a recycled holder reports the row it now
                // shows; NO_POSITION is ignored.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onPurchase.invoke(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each text view is looked up with findViewById on every bind. The price line joins
        // prefix, price and suffix with no separators, so "$", "4.99" and "/mo" read "$4.99/mo".
        Product product = products.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(product.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.subtitle)).setText(product.getSubtitle());
        ((TextView) holder.itemView.findViewById(R.id.price)).setText(product.getPrefix() + product.getPrice() + product.suffix);
    }
}
