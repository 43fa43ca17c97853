// Stand-in for com.facebook.ads.AudienceNetworkAds: tells whether this is the Audience Network ads process (name ending ":adnw").
package com.facebook.ads;

import android.app.Application;
import android.content.Context;

public class AudienceNetworkAds {
    public static boolean isInAdsProcess(Context context) {
        final String processName = Application.getProcessName();
        return processName != null && processName.endsWith(":adnw");
    }
}
