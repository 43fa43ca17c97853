/*
 * One process-wide flag; it is volatile, so a write on one thread is seen by reads on other
 * threads. All three getters return the same value.
 */
package app.vpn.core.monetization.ads;

/**
 * Whether ads are shown. Ads are on until the owned products say otherwise: the activity turns
 * them off when an ad-free product is owned, and on when billing is not available.
 */
public final class AdsSettings {
    /**
     * It starts true, so ads are shown until setAdsEnabled(false) is called.
     */
    private static volatile boolean adsEnabled = true;

    private AdsSettings() {
    }

    public static void setAdsEnabled(boolean enabled) {
        adsEnabled = enabled;
    }

    public static boolean isAdsEnabled() {
        return adsEnabled;
    }

    public static boolean shouldShowAds() {
        return adsEnabled;
    }

    public static boolean shouldLoadInterstitial() {
        return adsEnabled;
    }
}
