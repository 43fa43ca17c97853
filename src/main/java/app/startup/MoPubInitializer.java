/*
 * Starts the ad SDK once, on the first activity creation the lifecycle callback sees. It
 * unregisters itself and builds an SDK configuration with an ad unit id, settings for six mediated
 * networks and no logging. It then passes the creating activity to initializeSdk, wrapped so that
 * it also serves as the application context. InitListener finishes the rewarded video setup when
 * initialisation completes.
 */
package app.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.AdColonyAdapterConfiguration;
import com.mopub.mobileads.ChartboostAdapterConfiguration;
import com.mopub.mobileads.GooglePlayServicesAdapterConfiguration;
import com.mopub.mobileads.IronSourceAdapterConfiguration;
import com.mopub.mobileads.TapjoyAdapterConfiguration;
import com.mopub.mobileads.VungleAdapterConfiguration;
import com.ellevan.secure.LifetimeVpnApplication;

import app.remote.ActivityLifecycleAdapter;
import app.remote.ViewUtils;
import app.startup.transform.ZoneIdFormatter;
import app.strings.StringDecoder;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MoPubInitializer extends ActivityLifecycleAdapter
{
    public final Application application;

    public MoPubInitializer(final Application application,
                            final LifetimeVpnApplication lifetimeVpnApplication) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(final Activity activity, final Bundle bundle) {
        // Unregistering first keeps later activities from starting the SDK again, so the rest of
        // this method runs for the first activity only.
        this.application.unregisterActivityLifecycleCallbacks(this);
        MoPub.setLocationAwareness(MoPub.LocationAwareness.TRUNCATED);
        final MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.NONE;
        // The decoded string is the ad unit id that the builder's constructor takes, and
        // legitimate interest is allowed on the same builder.
        final SdkConfiguration.Builder builder = new SdkConfiguration.Builder(StringDecoder.decodeMethod(172)).withLegitimateInterestAllowed(true);
        // Each network's settings map is keyed by its adapter configuration class name. The zone
        // id list is joined between "[" and "]", with each item passed through ZoneIdFormatter.
        final SdkConfiguration configuration = builder.withMediatedNetworkConfiguration(AdColonyAdapterConfiguration.class.getName(), MapsKt.mutableMapOf(new Pair[] { new Pair<>("appId", "YOUR_ADCOLONY_APP_ID"), new Pair<>("clientOptions", "version:2.0.8,store:google"), new Pair<>("zoneId", "YOUR_ADCOLONY_ZONE_ID"), new Pair<>("allZoneIds", ViewUtils.joinToString(new String[] { "YOUR_ADCOLONY_ZONE_ID_1", "YOUR_ADCOLONY_ZONE_ID_2", "YOUR_ADCOLONY_ZONE_ID_3", "YOUR_ADCOLONY_ZONE_ID_3", "YOUR_ADCOLONY_ZONE_ID_4", "YOUR_ADCOLONY_ZONE_ID_5" }, null, "[", "]", 0, null, ZoneIdFormatter.INSTANCE, 25)) })).withMediatedNetworkConfiguration(GooglePlayServicesAdapterConfiguration.class.getName(), MapsKt.mutableMapOf(new Pair[] { new Pair<>("appid", "YOUR_ADMOB_APP_ID") })).withMediatedNetworkConfiguration(VungleAdapterConfiguration.class.getName(), MapsKt.mutableMapOf(new Pair[] { new Pair<>("appId", "YOUR_VUNGLE_APP_ID") })).withMediatedNetworkConfiguration(ChartboostAdapterConfiguration.class.getName(), MapsKt.mutableMapOf(new Pair[] { new Pair<>("appId", "YOUR_CHARTBOOST_APP_ID"), new Pair<>("appSignature", "YOUR_CHARTBOOST_APP_SIGNATURE") })).withMediatedNetworkConfiguration(TapjoyAdapterConfiguration.class.getName(), MapsKt.mutableMapOf(new Pair[] { new Pair<>("sdkKey", "YOUR_TAPJOY_SDK_KEY") })).withMediatedNetworkConfiguration(IronSourceAdapterConfiguration.class.getName(), MapsKt.mutableMapOf(new Pair[] { new Pair<>("applicationKey", "YOUR_IRONSOURCE_APP_KEY") })).withLogLevel(logLevel).build();
        // The activity serves both as the wrapper's base context and as the listener's target; the
        // listener also gets the configuration so it can reuse its mediation settings.
        MoPub.initializeSdk(new InitContextWrapper(activity, activity), configuration, new InitListener(activity, configuration, this));
    }
}
