// Stand-in for the anjlab BillingProcessor under its shrunk name (g.d.a.a.a.BillingProcessor): the work is in com.anjlab.android.iab.v3.BillingProcessor.
package g.d.a.a.a;

import android.content.Context;

public class BillingProcessor extends com.anjlab.android.iab.v3.BillingProcessor {
    public BillingProcessor(Context context, String licenseKey, String merchantId, IBillingHandler handler, boolean bindImmediately) {
        super(context, licenseKey, merchantId, handler, bindImmediately);
    }
}
