// Stand-in for the anjlab BillingProcessor under its shrunk name g.d.a.a.a.c, with the shrunk members ElleVanActivity uses; the work is in com.anjlab.android.iab.v3.BillingProcessor.
package g.d.a.a.a;

import android.content.Context;
import android.content.ServiceConnection;

import com.anjlab.android.iab.v3.BillingCache;
import com.anjlab.android.iab.v3.TransactionDetails;

public class c extends BillingProcessor {
    /** IBillingHandler under its shrunk names: a(id, details) is onProductPurchased, a() onBillingInitialized. */
    public interface c_2 extends IBillingHandler {
        void a(String productId, TransactionDetails details);

        void a();

        @Override
        default void onProductPurchased(String productId, TransactionDetails details) {
            a(productId, details);
        }

        @Override
        default void onBillingError(int errorCode, Throwable error) {
        }

        @Override
        default void onBillingInitialized() {
            a();
        }
    }

    public final Context a_4;
    /** The billing service; null once released. */
    public InAppBillingService b;
    public final String d;
    public final BillingCache e;
    public final BillingCache f;
    public final c_2 g_4;
    public final ServiceConnection j;

    public c(Context context, String licenseKey, String merchantId, c_2 handler, boolean bindImmediately) {
        // The base is always built with false, and initialize() is called here instead, so the
        // override below runs and copies billingService into b.
        super(context, licenseKey, merchantId, handler, false);
        // These fields are copies taken once here, so later changes to the base's fields are not
        // seen through them.
        this.a_4 = this.context;
        this.d = this.signatureBase64;
        this.e = this.cachedProducts;
        this.f = this.cachedSubscriptions;
        this.g_4 = handler;
        this.j = this.serviceConnection;
        if (bindImmediately) {
            initialize();
        }
    }

    /** isIabServiceAvailable. */
    public static boolean a(Context context) {
        return isIabServiceAvailable(context);
    }

    @Override
    public void initialize() {
        super.initialize();
        this.b = this.billingService;
    }

    @Override
    public boolean isInitialized() {
        return b != null;
    }

    /** initialize. */
    public void c() {
        initialize();
    }

    /** isInitialized. */
    public boolean d() {
        return isInitialized();
    }

    /** reportBillingError. */
    public void a(int errorCode, Throwable error) {
        reportBillingError(errorCode, error);
    }

    /** getPreferencesBaseKey. */
    public String b() {
        return getPreferencesBaseKey();
    }

    /** loadString. */
    public String a(String key, String defaultValue) {
        return loadString(key, defaultValue);
    }

    /** savePurchasePayload. */
    public void c(String value) {
        savePurchasePayload(value);
    }

    /** isPurchased. */
    public boolean a(String productId) {
        return isPurchased(productId);
    }

    /** isSubscribed. */
    public boolean b(String productId) {
        return isSubscribed(productId);
    }
}
