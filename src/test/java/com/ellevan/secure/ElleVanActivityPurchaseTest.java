/*
 * Feeds onActivityResult hand-built result intents and checks which billing errors it logs under
 * the "iabv3" tag. start gets the activity's billing processor, builds payloadKey and calls
 * processor.c with a subscription payload, then clears the log so errors() sees only what each
 * test causes. Each test then checks the reported codes and whether processor.a(payloadKey, null)
 * still returns that payload string or null.
 */
package com.ellevan.secure;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.vpn.core.monetization.ads.AdsSettings;
import g.d.a.a.a.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** ElleVanActivity.onActivityResult's checks of a purchase the store reports back. */
@RunWith(RobolectricTestRunner.class)
public class ElleVanActivityPurchaseTest {
    private ElleVanActivity activity;
    private c processor;
    /**
     * Built from processor.b() plus a fixed suffix; every assertion on the payload passes this key
     * to processor.a.
     */
    private String payloadKey;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        processor = activity.getBillingProcessor();
        payloadKey = processor.b() + ".purchase.last.v2_6";
        // the purchase flow saved its payload before the store answered
        processor.c("subs:remove_ads_monthly");
        // Drops whatever was logged while the activity started, so the first errors() call sees
        // only the test's own results.
        ShadowLog.clear();
    }

    /** The billing errors reported to the processor since the last call. */
    private List<String> errors() {
        // Keeps only "Billing error " messages and strips that 14-character prefix, so "Billing
        // error 102" yields "102". The log is then cleared, so every call returns only the errors
        // logged since the previous one.
        List<String> errors = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("iabv3")) {
            if (item.msg.startsWith("Billing error ")) errors.add(item.msg.substring(14));
        }
        ShadowLog.clear();
        return errors;
    }

    private static Intent result(Integer responseCode, String purchaseData, String signature) {
        Intent data = new Intent();
        // A null code leaves the RESPONSE_CODE extra out entirely, so a test can send a result
        // without one.
        if (responseCode != null) data.putExtra("RESPONSE_CODE", responseCode);
        return data.putExtra("INAPP_PURCHASE_DATA", purchaseData).putExtra("INAPP_DATA_SIGNATURE", signature);
    }

    @Test
    public void onlyAPurchaseResultWithDataIsChecked_AndFailuresReportTheStoresResponseCode() {
        // Only request code 32459 with a non-null intent is checked. A different code with data
        // that isn't JSON, and the right code with no intent, must log nothing and leave the
        // payload.
        activity.onActivityResult(32458, Activity.RESULT_OK, result(0, "not json", "sig"));
        activity.onActivityResult(32459, Activity.RESULT_OK, null);
        assertEquals(Collections.emptyList(), errors());
        assertEquals("subs:remove_ads_monthly", processor.a(payloadKey, null));

        // Failing store codes are logged as given, 1 and 7, and the payload is still returned
        // afterwards.
        activity.onActivityResult(32459, Activity.RESULT_CANCELED, result(1, null, null));   // user cancelled
        activity.onActivityResult(32459, Activity.RESULT_OK, result(7, null, null));         // already owned
        assertEquals(Arrays.asList("1", "7"), errors());
        assertEquals("subs:remove_ads_monthly", processor.a(payloadKey, null));
    }

    @Test
    public void malformedPurchaseDataIsError110AndEndsTheFlow() {
        // no RESPONSE_CODE extra reads as success
        activity.onActivityResult(32459, Activity.RESULT_OK, result(null, "{\"orderId\":", "sig"));
        // Data that doesn't parse is reported as 110, and afterwards processor.a returns null for
        // the payload key.
        assertEquals(Collections.singletonList("110"), errors());
        assertNull(processor.a(payloadKey, null));
    }

    @Test
    public void aPurchaseNotSignedWithTheAppsKeyIsError102AndRecordsNothing() throws Exception {
        // a subscription by both signs (stored "subs" payload, "autoRenewing"), signed with no key of the app's
        String purchase = new JSONObject().put("productId", "remove_ads_monthly").put("orderId", "GPA.1")
                .put("autoRenewing", true).put("purchaseToken", "t").toString();
        // The signature does not verify against the app's keys, so 102 is logged. No product check
        // on the processor passes, ads still show, and the payload key reads null.
        activity.onActivityResult(32459, Activity.RESULT_OK, result(0, purchase, "c2lnbmF0dXJl"));
        assertEquals(Collections.singletonList("102"), errors());
        assertFalse(processor.e.includesProduct("remove_ads_monthly"));
        assertFalse(processor.f.includesProduct("remove_ads_monthly"));
        assertFalse(processor.b("remove_ads_monthly"));
        assertTrue(AdsSettings.shouldShowAds());
        assertNull(processor.a(payloadKey, null));
    }
}
