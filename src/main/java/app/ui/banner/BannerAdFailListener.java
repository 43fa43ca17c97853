/*
 * When a banner fails to load, this listener schedules a reload of that banner three seconds later
 * on adView's message queue.
 */
package app.ui.banner;

import com.mopub.mobileads.DefaultBannerAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class BannerAdFailListener extends DefaultBannerAdListener {
    public final MoPubView adView;

    public BannerAdFailListener(MoPubView moPubView) {
        adView = moPubView;
    }

    // Retries loading the failed banner after a short delay.
    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // A null banner throws from the Kotlin check, so no retry is scheduled.
        if (banner == null) {
            Intrinsics.checkNotNullParameter(null, "banner");
            throw null;
        }
        // The reload targets banner, the view that failed, while adView only supplies the queue;
        // TimeUnit turns 3 seconds into 3000 ms.
        adView.postDelayed(new AdRetryRunnable(new LoadAdFunction(banner)), TimeUnit.SECONDS.toMillis(3));
    }
}
