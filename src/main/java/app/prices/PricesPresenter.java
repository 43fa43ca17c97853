/*
 * Holds the list, its adapter and the positions of the expanded rows. LinkedHashSet ignores a
 * duplicate add and keeps insertion order. The set reference is final, and callers change only its
 * contents.
 */
package app.prices;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps which rows of a product list are expanded. ItemClickReference toggles a row here and
 * redraws it.
 */
public final class PricesPresenter {
    public final RecyclerView list;
    public final RecyclerView.Adapter adapter;
    public final Set<Integer> selected = new LinkedHashSet<>();

    public PricesPresenter(RecyclerView list, RecyclerView.Adapter adapter) {
        this.list = list;
        this.adapter = adapter;
    }
}
