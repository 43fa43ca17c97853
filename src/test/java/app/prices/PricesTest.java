/*
 * Tests the prices screen end to end under Robolectric and PricesViewModel on its own. A shared
 * host starts once for the class and stops after it, and each test begins with stored login
 * credentials. The helpers run the main looper until a condition holds, walk view trees, and build
 * a billing store or a preloaded model from SkuDetails JSON.
 */
package app.prices;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.ellevan.secure.ElleVanActivity;
import com.ellevan.secure.ui.main.MainFragment;
import com.lifetimevpn.secure.R;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.monetization.ads.AdsManager;
import app.remote.Product;
import app.vpn.core.monetization.ads.AdsSettings;
import start.AppLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The prices screen, its products from the billing store, and PricesViewModel's rules. */
@RunWith(RobolectricTestRunner.class)
public class PricesTest {
    @BeforeClass
    public static void host() throws Exception {
        // Started once for the whole class, since starting it for every test would repeat the same
        // setup.
        AppLauncher.host();
    }

    @AfterClass
    public static void stop() {
        // Stops what host started, so the next test class starts its own.
        backend.BackendStandIn.stop();
    }

    @Before
    public void loggedIn() {
        // Runs before every test because Robolectric gives each test a new application.
        AppLauncher.installNativeLibraries();
        // commit writes synchronously, so the credentials are stored before any screen reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("email", "user@example.com").putString("password", "secret").commit();
    }

    /**
     * Builds the store's JSON for a subscription priced in USD. period is an ISO 8601 duration
     * such as P1M or P1Y, which the screen turns into its labels.
     */
    static SkuDetails sku(String id, String period, String price, String description) throws Exception {
        return new SkuDetails(new JSONObject().put("productId", id).put("type", "subs").put("subscriptionPeriod", period)
                .put("price", price).put("price_currency_code", "USD").put("description", description));
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most ten seconds. Each round runs everything queued on the main looper, then sleeps
        // 10 ms so background threads can post their results.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Asked once more after the loop, so a condition that turns true on the last round still
        // passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Depth-first over the tree, the root included. Matches are added in layout order, so get(0)
     * is the first match met.
     */
    static List<View> find(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** The store, connected, knowing the given subscriptions. */
    static BillingProcessor store(SkuDetails... details) {
        // The last argument turns on the library's own test mode for this processor.
        BillingProcessor processor = new BillingProcessor(RuntimeEnvironment.getApplication(), "YOUR_GOOGLE_PLAY_LICENSE_KEY", null, null, true);
        for (SkuDetails detail : details) processor.addSkuDetails(detail);
        return processor;
    }

    static List<Product> preloaded(BillingProcessor processor) throws InterruptedException {
        PricesViewModel model = new PricesViewModel(RuntimeEnvironment.getApplication());
        // The value from before preload is kept to compare against. A new list object counts as a
        // change even when its contents are equal, and so does a change to null.
        List<Product> before = model.getProducts().getValue();
        model.preload(processor);
        idleUntil(() -> model.getProducts().getValue() != before);
        return model.getProducts().getValue();
    }

    @Test
    public void pricesOpenFromTheMenuWithTheStoresProductsAndAPurchaseStaysUnpaid() throws Exception {
        // The store knows the subscriptions once the activity has made its billing processor, before billing reports ready.
        List<SkuDetails> skus = Arrays.asList(sku("remove_ads_monthly", "P1M", "$4.99", "Fast"),
                sku("remove_ads_6month", "P6M", "$19.99", "Fast"), sku("remove_ads_12months", "P1Y", "$29.99", "Fast"));
        // The processor exists only once the activity has been created. This hook runs right after
        // onCreate and, as the comment above says, fills the processor before billing reports
        // ready.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPostCreated(Activity activity, Bundle state) {
                for (SkuDetails detail : skus) ((ElleVanActivity) activity).getBillingProcessor().addSkuDetails(detail);
            }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        // setup runs create, start and resume, so the hook above has run by the time get returns.
        ElleVanActivity activity = Robolectric.buildActivity(ElleVanActivity.class).setup().get();
        AppLauncher.runHost();

        // main -> menu -> "Remove ads" -> prices
        MainFragment main = (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Taken to be the menu button: the first ImageButton found in the toolbar.
        find(activity.findViewById(R.id.toolbar), ImageButton.class, new ArrayList<>()).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu is a dialog owned by the main fragment's child fragment manager, under the tag
        // "menu".
        DialogFragment menu = (DialogFragment) main.getChildFragmentManager().findFragmentByTag("menu");
        for (View view : find(menu.getView(), TextView.class, new ArrayList<>())) {
            // The entry is found by its shown text, so it must equal the disable_ads string
            // exactly.
            if (((TextView) view).getText().toString().equals(activity.getString(R.string.disable_ads))) view.performClick();
        }
        // Waits until the list exists and has laid out all three rows, since the products arrive
        // after a background load.
        idleUntil(() -> activity.findViewById(R.id.prices) != null && ((RecyclerView) activity.findViewById(R.id.prices)).getChildCount() == 3);
        RecyclerView prices = activity.findViewById(R.id.prices);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View row = prices.getChildAt(i);
            shown.add(((TextView) row.findViewById(R.id.title)).getText() + " " + ((TextView) row.findViewById(R.id.subtitle)).getText()
                    + " " + ((TextView) row.findViewById(R.id.price)).getText());
        }
        // The period sets the title and subtitle: P1M gives Monthly and 1 month, P6M gives
        // Half-yearly and 6 months, P1Y gives Yearly and 12 months. The price is shown as the
        // store gave it.
        assertEquals(Arrays.asList("Monthly 1 month $4.99", "Half-yearly 6 months $19.99", "Yearly 12 months $29.99"), shown);

        // Buying the monthly subscription starts the store's flow, which does not complete: nothing is owned, ads stay on.
        prices.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BillingProcessor processor = activity.getBillingProcessor();
        // The billing library stores the last requested purchase under this preferences key, as
        // type and product id. Its value proves the monthly flow was started.
        assertEquals("subs:remove_ads_monthly", processor.loadString(processor.getPreferencesBaseKey() + ".purchase.last.v2_6", null));
        assertFalse(processor.isSubscribed("remove_ads_monthly"));
        // Both checks must hold: with no purchase made, neither the settings nor the ads manager
        // turns ads off.
        assertTrue(AdsSettings.shouldShowAds());
        assertTrue(AdsManager.isAdsEnabled());
    }

    @Test
    public void preloadCleansDescriptionLinesAndLeavesUnknownPeriodsWithoutTexts() throws Exception {
        // The description " * Fast \n**Bold\nPlain " is cleaned line by line: each line is trimmed
        // and one leading "*" with the spaces after it is removed. So " * Fast " gives "Fast",
        // "**Bold" keeps one star, and "Plain " gives "Plain".
        List<Product> products = preloaded(store(sku("remove_ads_monthly", "P1M", "$4.99", " * Fast \n**Bold\nPlain "),
                sku("remove_ads_6month", "P3M", "$9.99", "x"), sku("remove_ads_12months", "P1Y", "$29.99", "y")));
        assertEquals("Fast\n*Bold\nPlain", products.get(0).description);
        Product unknown = products.get(1);
        // P3M is not a known period, so title, subtitle and info are empty strings rather than
        // null, while pid and price come from the store.
        assertEquals(Arrays.asList("remove_ads_6month", "", "", "", "$9.99"),
                Arrays.asList(unknown.pid, unknown.title, unknown.subtitle, unknown.info, unknown.price));
    }

    @Test
    public void preloadGivesNoProductsUnlessTheStoreKnowsEverySubscription() throws Exception {
        // the 12-month product is known only as an in-app item, so the subscription answer is partial
        SkuDetails inapp = new SkuDetails(new JSONObject().put("productId", "remove_ads_12months").put("type", "inapp"));
        // Any missing subscription makes the whole result null rather than a shorter list.
        assertNull(preloaded(store(sku("remove_ads_monthly", "P1M", "$4.99", ""), sku("remove_ads_6month", "P6M", "$19.99", ""), inapp)));
    }

    @Test
    public void productsFollowTheSelectedPeriodAndTheLatestPeriodMap() {
        PricesViewModel model = new PricesViewModel(RuntimeEnvironment.getApplication());
        // The product constructor is fed only the fields this test reads, and every other field is
        // an empty string.
        Product monthly = new Product("m", "Monthly", "", "", "", "$1", "", "");
        Product yearly = new Product("y", "Yearly", "", "", "", "$9", "", "");
        Map<String, List<Product>> byPeriod = new HashMap<>();
        byPeriod.put("USD", Collections.singletonList(monthly));
        byPeriod.put("EUR", Collections.singletonList(yearly));

        // Setting the map alone picks nothing, because products are chosen by the selected key.
        model.getProductsByPeriod().setValue(byPeriod);
        assertEquals(Collections.emptyList(), model.getProducts().getValue());   // nothing selected yet
        model.getSelectedPeriod().setValue("EUR");
        assertEquals(Collections.singletonList(yearly), model.getProducts().getValue());
        // Replacing the map with the same key selected updates products at once, so products
        // follow both inputs.
        model.getProductsByPeriod().setValue(Collections.singletonMap("EUR", Collections.singletonList(monthly)));
        assertEquals(Collections.singletonList(monthly), model.getProducts().getValue());
        model.getSelectedPeriod().setValue("GBP");   // a period without an entry
        assertEquals(Collections.emptyList(), model.getProducts().getValue());
    }
}
