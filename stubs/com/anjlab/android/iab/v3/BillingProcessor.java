// Stand-in for com.anjlab.android.iab.v3.BillingProcessor: an unpaid store. Nothing is owned, no SKU details are known and a buy request answers BILLING_UNAVAILABLE; tests may add SKU details with addSkuDetails and purchases with cachedProducts/cachedSubscriptions.a(id, data, signature).
package com.anjlab.android.iab.v3;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingProcessor {
    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    /** The in-process store in place of Play's billing service: it sells nothing. */
    public static class InAppBillingService {
        /** getBuyIntent: answers RESPONSE_CODE 3 (BILLING_UNAVAILABLE) and no BUY_INTENT. */
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            final Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", 3);
            return bundle;
        }
    }

    public final Context context;
    public final String signatureBase64;
    public final String developerMerchantId;
    public final BillingCache cachedProducts = new BillingCache();
    public final BillingCache cachedSubscriptions = new BillingCache();
    public final IBillingHandler eventHandler;
    public final String contextPackageName;
    public InAppBillingService billingService;
    private final Map<String, SkuDetails> skuDetails = new LinkedHashMap<>();

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            billingService = new InAppBillingService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }
    };

    public BillingProcessor(Context context, String licenseKey, String merchantId, IBillingHandler handler, boolean bindImmediately) {
        this.context = context.getApplicationContext();
        this.signatureBase64 = licenseKey;
        this.developerMerchantId = merchantId;
        this.eventHandler = handler;
        this.contextPackageName = this.context.getPackageName();
        if (bindImmediately) {
            initialize();
        }
    }

    /** isIabServiceAvailable: the stand-in store is always there. */
    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    /** initialize: connects to the in-process store and reports billing initialized. */
    public void initialize() {
        serviceConnection.onServiceConnected(new ComponentName(context, BillingProcessor.class), null);
        if (eventHandler != null) {
            eventHandler.onBillingInitialized();
        }
    }

    public boolean isInitialized() {
        return billingService != null;
    }

    /** For tests: makes the store know a product's details. */
    public synchronized void addSkuDetails(SkuDetails details) {
        skuDetails.put(details.productId, details);
    }

    /** getSkuDetails: the known details of the given ids and type ("subs" or "inapp"); null while not initialized. */
    public synchronized List<SkuDetails> a(ArrayList<String> productIds, String purchaseType) {
        if (!isInitialized() || productIds == null || productIds.isEmpty()) {
            return null;
        }
        final List<SkuDetails> result = new ArrayList<>();
        for (String id : productIds) {
            final SkuDetails details = skuDetails.get(id);
            if (details != null && details.isSubscription == "subs".equals(purchaseType)) {
                result.add(details);
            }
        }
        return result;
    }

    public boolean isPurchased(String productId) {
        return cachedProducts.includesProduct(productId);
    }

    public boolean isSubscribed(String productId) {
        return cachedSubscriptions.includesProduct(productId);
    }

    /** The store owns nothing to add to the caches. */
    public boolean loadOwnedPurchasesFromGoogle() {
        return isInitialized();
    }

    public TransactionDetails getPurchaseTransactionDetails(String productId, BillingCache cache) {
        final PurchaseInfo details = cache.getDetails(productId);
        if (details != null && !TextUtils.isEmpty(details.responseData)) {
            return new TransactionDetails(details);
        }
        return null;
    }

    /** Without a merchant id every purchase passes; otherwise the order id must start with it. */
    public boolean checkMerchant(TransactionDetails details) {
        if (developerMerchantId == null) {
            return true;
        }
        if (details == null || details.purchaseInfo.responseData == null) {
            return false;
        }
        final String orderId;
        try {
            orderId = new JSONObject(details.purchaseInfo.responseData).optString("orderId");
        } catch (JSONException e) {
            return false;
        }
        final int dot = orderId.indexOf('.');
        return dot > 0 && orderId.substring(0, dot).equals(developerMerchantId);
    }

    public void reportBillingError(int errorCode, Throwable error) {
        Log.e("iabv3", "Billing error " + errorCode, error);
        if (eventHandler != null) {
            eventHandler.onBillingError(errorCode, error);
        }
    }

    public String getPreferencesBaseKey() {
        return context.getPackageName() + "_preferences";
    }

    public String loadString(String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public void savePurchasePayload(String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(getPreferencesBaseKey() + ".purchase.last.v2_6", value).apply();
    }
}
