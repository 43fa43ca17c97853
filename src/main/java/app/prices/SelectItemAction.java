/*
 * A zero-argument callback bound to an adapter and a row position. Calling it passes that position
 * to the adapter's onButtonClick and returns Unit.
 */
package app.prices;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public class SelectItemAction extends Lambda implements Function0 {

    public SelectItemAction(final ProductCardAdapter presenter, final int position) {
        super(0);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public Object invoke() {
        this.presenter.onButtonClick.invoke(this.position);
        return kotlin.Unit.INSTANCE;
    }

    private final ProductCardAdapter presenter;
    private final int position;
}
