/*
 * Holds the fixed currency list that both currency adapters index. The list is unmodifiable, so
 * add or set calls throw UnsupportedOperationException.
 */
package app.vpn.client.ui.prices;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The currencies prices can be shown in, in the order they are listed. The first one is the
 * default.
 */
public final class CurrencyCodes {
    public static final List<String> codes = Collections.unmodifiableList(Arrays.asList("USD", "EUR", "GBP"));

    private CurrencyCodes() {
    }
}
