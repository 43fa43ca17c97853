/*
 * Callback for when the ad SDK finishes initialising. It then sets up the rewarded video manager
 * for the stored activity, using the mediation settings from the same configuration.
 */
package app.startup;

import android.app.Activity;

import com.mopub.common.MediationSettings;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubRewardedVideoManager;

import java.util.Arrays;

public final class InitListener implements SdkInitializationListener
{
    public final Activity activity;
    public final SdkConfiguration configuration;

    public InitListener(final Activity activity, final SdkConfiguration configuration, final MoPubInitializer moPubInitializer) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public final void onInitializationFinished() {
        final MediationSettings[] mediationSettings = configuration.getMediationSettings();
        // Arrays.copyOf gives the varargs init call a fresh copy of the settings array; an empty
        // array gives an empty copy.
        MoPubRewardedVideoManager.init(activity, Arrays.copyOf(mediationSettings, mediationSettings.length));
    }
}
