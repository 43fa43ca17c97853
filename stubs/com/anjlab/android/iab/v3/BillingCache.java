// Stand-in for the anjlab billing library's BillingCache: the purchases known locally, product id to data and signature.
package com.anjlab.android.iab.v3;

import java.util.HashMap;
import java.util.Map;

public class BillingCache {
    /**
     * Memory only, while the library's cache persists to shared preferences.
     */
    private final Map<String, PurchaseInfo> data = new HashMap<>();

    /** put. */
    public synchronized void a(String productId, String details, String signature) {
        data.put(productId, new PurchaseInfo(details, signature));
    }

    public synchronized boolean includesProduct(String productId) {
        return data.containsKey(productId);
    }

    public synchronized PurchaseInfo getDetails(String productId) {
        return data.get(productId);
    }
}
