package app.prices;

import androidx.recyclerview.widget.RecyclerView;

import o.v.c.s_2;

public final class ItemClickReference extends o.v.c.h_2 implements o.v.b.b {
    public ItemClickReference(final PricesPresenter presenter) {
        super(1, presenter);
    }

    /**
     * value must be a Number or the cast throws. Each call toggles position in selected, then
     * notifies the adapter for that one item.
     */
    @Override
    public Object a(final Object value) {
        final int position = ((Number) value).intValue();
        final PricesPresenter pricesPresenter = (PricesPresenter) this.b_3;

        final RecyclerView list = pricesPresenter.list;

        // A null list or layout manager only skips the scroll step; selection still toggles.
        if (list != null) {
            final RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(position);
            }
        }

        if (pricesPresenter.selected.contains(position)) {
            pricesPresenter.selected.remove(position);
        } else {
            pricesPresenter.selected.add(position);
        }

        pricesPresenter.adapter.notifyItemRangeChanged(position, 1);

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final String d() {
        return "onItemClick";
    }

    @Override
    public final o.y.d e() {
            return s_2.a(PricesPresenter.class);
    }

    @Override
    public final String f() {
            // JVM method descriptor: one int parameter, void return.
            return "onItemClick(I)V";
    }
}
