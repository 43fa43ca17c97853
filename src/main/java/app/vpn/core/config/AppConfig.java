/*
 * Immutable holder of three ad unit ids, all final and set only in the constructor; it picks
 * nothing itself, so choosing the phone or the tablet banner is up to its users.
 */
package app.vpn.core.config;

/**
 * The ad units of the connected screen: the banner above its header (a 50dp banner on phones,
 * a 90dp one on tablets) and the interstitial it may show.
 */
public final class AppConfig {
    public final String phoneBannerAdUnitId;
    public final String tabletBannerAdUnitId;
    public final String interstitialAdUnitId;

    public AppConfig(String phoneBannerAdUnitId, String tabletBannerAdUnitId, String interstitialAdUnitId) {
        this.phoneBannerAdUnitId = phoneBannerAdUnitId;
        this.tabletBannerAdUnitId = tabletBannerAdUnitId;
        this.interstitialAdUnitId = interstitialAdUnitId;
    }
}
