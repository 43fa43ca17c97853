/*
 * Every callback has an empty body, so a subclass can override single events. The class holds no
 * state and is not abstract, so it can also be used directly as a listener that does nothing.
 */
package app.vpn.core.remote;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Interstitial listener that ignores every event; subclasses override the ones they need.
 */
public class InterstitialListenerAdapter implements MoPubInterstitial.InterstitialAdListener {
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
    }

    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
    }

    public void onInterstitialShown(MoPubInterstitial interstitial) {
    }

    public void onInterstitialClicked(MoPubInterstitial interstitial) {
    }

    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
    }
}
