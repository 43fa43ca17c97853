/*
 * Forwards to AdsSettings.isAdsEnabled, so the connection screen reads the same flag as every
 * other caller.
 */
package app.monetization.ads;

import app.vpn.core.monetization.ads.AdsSettings;

/**
 * Read side of AdsSettings for the connection screen.
 */
public final class AdsConfig {
    private AdsConfig() {
    }

    public static boolean isEnabled() {
        return AdsSettings.isAdsEnabled();
    }
}
