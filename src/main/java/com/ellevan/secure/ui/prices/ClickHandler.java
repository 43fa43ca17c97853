/*
 * Adapts a view click to a PricesFragment action chosen by kind: kinds 0 and 1, used for the title
 * and the tooltip, both toggle the tooltip.
 */
package com.ellevan.secure.ui.prices;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClickHandler extends Lambda implements Function1 {

    /**
     * fragment must be a PricesFragment, or invoke fails with ClassCastException.
     */
    public ClickHandler(int kind, Object fragment) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final int kind;
    public final Object fragment;

    @Override
    public final Object invoke(Object view) {

        switch (kind) {
            case 0:
                PricesFragment.toggleTooltip((PricesFragment) this.fragment);
                return Unit.INSTANCE;
            case 1:
                PricesFragment.toggleTooltip((PricesFragment) this.fragment);
                return Unit.INSTANCE;
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}
