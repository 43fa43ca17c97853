// Stand-in for com.mopub.mobileads.DefaultBannerAdListener: a banner listener that ignores every event.
package com.mopub.mobileads;

public class DefaultBannerAdListener implements MoPubView.BannerAdListener {
    @Override
    public void onBannerLoaded(MoPubView banner) {
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
    }
}
