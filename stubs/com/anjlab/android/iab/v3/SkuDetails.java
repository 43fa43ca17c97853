// Stand-in for com.anjlab.android.iab.v3.SkuDetails: a product's details, read from Play's SKU JSON.
package com.anjlab.android.iab.v3;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String productId;
    public final String title;
    public final String description;
    public final boolean isSubscription;
    public final String currency;
    public final Double priceValue;
    public final String subscriptionPeriod;
    public final long priceLong;
    public final String priceText;

    /** Reads productId, title, description, type, price_currency_code, price_amount_micros, price, subscriptionPeriod. */
    public SkuDetails(JSONObject source) throws JSONException {
        String responseType = source.optString("type");
        if (responseType == null) {
            responseType = "inapp";
        }
        productId = source.optString("productId");
        title = source.optString("title");
        description = source.optString("description");
        isSubscription = responseType.equalsIgnoreCase("subs");
        currency = source.optString("price_currency_code");
        priceLong = source.optLong("price_amount_micros");
        priceValue = priceLong / 1000000d;
        priceText = source.optString("price");
        subscriptionPeriod = source.optString("subscriptionPeriod");
    }
}
