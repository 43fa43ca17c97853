// Stand-in for com.anjlab.android.iab.v3.PurchaseInfo: the purchase data and its signature.
package com.anjlab.android.iab.v3;

public class PurchaseInfo {
    /**
     * Kept raw only; the library's class also parses it into a purchaseData field.
     */
    public final String responseData;
    public final String signature;

    public PurchaseInfo(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
    }
}
