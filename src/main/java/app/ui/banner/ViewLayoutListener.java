/*
 * A one-shot layout listener that holds back the banner's ad request until the view it is attached
 * to first has a positive width and height.
 */
package app.ui.banner;

import android.view.View;

import com.mopub.mobileads.MoPubView;

/**
 * Loads the banner once it has been laid out with a size, then stops listening.
 */
public final class ViewLayoutListener implements View.OnLayoutChangeListener {
    public final MoPubView adView;

    public ViewLayoutListener(MoPubView adView) {
        this.adView = adView;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left > 0 && bottom - top > 0) {
            // The listener is removed before loading, so later layout passes cannot request the ad
            // again.
            view.removeOnLayoutChangeListener(this);
            adView.loadAd();
        }
    }
}
