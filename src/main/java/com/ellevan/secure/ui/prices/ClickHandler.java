package com.ellevan.secure.ui.prices;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for the prices screen. Index 0 is the title and 1 is the tooltip, and both toggle
 * the tooltip, so tapping either shows or hides it. The click argument is ignored.
 */
public final class ClickHandler extends Lambda implements Function1 {

    public ClickHandler(int index, Object obj) {
        super(1);
        this.$index = index;
        this.$receiver = obj;
    }

    public final int $index;
    public final Object $receiver;

    @Override
    public final Object invoke(Object param1) {

        switch ($index) {
            case 0:
                PricesFragment.toggleTooltip((PricesFragment) this.$receiver);
                return Unit.INSTANCE;
            case 1:
                PricesFragment.toggleTooltip((PricesFragment) this.$receiver);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
