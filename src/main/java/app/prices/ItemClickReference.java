/*
 * A Kotlin function reference bound to a PricesPresenter that handles a tap on a list item. invoke
 * gets the tapped position as a boxed number. It scrolls the presenter's list to that position and
 * flips the position's membership in the presenter's selected set. It then asks the adapter to
 * rebind just that one row. The getName, getOwner and getSignature overrides give Kotlin
 * reflection the name, owning class and JVM descriptor of onItemClick.
 */
package app.prices;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class ItemClickReference extends FunctionReference implements Function1 {
    public ItemClickReference(final PricesPresenter presenter) {
        super(1, presenter);
    }

    @Override
    public Object invoke(final Object value) {
        final int position = ((Number) value).intValue();
        final PricesPresenter pricesPresenter = (PricesPresenter) this.receiver;

        // Both the list and its layout manager may be absent, so scrolling is skipped in either
        // case, but the selection still changes.
        final RecyclerView list = pricesPresenter.list;

        if (list != null) {
            final RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPosition(position);
            }
        }

        // If selected already holds the position, it is passed to remove; otherwise it is added. A
        // second tap on the same row therefore reverses the first.
        if (pricesPresenter.selected.contains(position)) {
            pricesPresenter.selected.remove(position);
        } else {
            pricesPresenter.selected.add(position);
        }

        // A range of count 1 starting at position redraws only the tapped row, so it can show its
        // new selection state.
        pricesPresenter.adapter.notifyItemRangeChanged(position, 1);

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "onItemClick";
    }

    @Override
    public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(PricesPresenter.class);
    }

    @Override
    public final String getSignature() {
            return "onItemClick(I)V";
    }
}
