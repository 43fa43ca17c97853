/*
 * Forwards to AdsSettings.isAdsEnabled, so the connected screen sees exactly the flag AdsConfig
 * reports.
 */
package app.monetization.ads;

import app.vpn.core.monetization.ads.AdsSettings;

/**
 * Read side of AdsSettings for the connected screen.
 */
public final class AdsManager {
    private AdsManager() {
    }

    public static boolean isAdsEnabled() {
        return AdsSettings.isAdsEnabled();
    }
}
