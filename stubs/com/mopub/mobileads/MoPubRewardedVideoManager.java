// Stand-in for com.mopub.mobileads.MoPubRewardedVideoManager: keeps the settings it is started with; no video is served.
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.MediationSettings;

public class MoPubRewardedVideoManager {
    private static volatile MediationSettings[] mediationSettings;

    /**
     * Ignores the activity and starts no networks.
     */
    public static void init(Activity activity, MediationSettings... settings) {
        mediationSettings = settings;
    }

}
