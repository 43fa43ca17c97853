/*
 * Loads the holder's MoPubView with the HEIGHT_50 size when run; ServerListAdapter posts it once
 * the ad unit id is set.
 */
package app.serverlist.adapter;

import com.mopub.mobileads.MoPubView;

public  final class AdLoadRunnable implements Runnable {

    @Override
    public final void run() {
        holder.adView.loadAd(MoPubView.MoPubAdSize.HEIGHT_50);
    }

    public AdLoadRunnable(ServerListAdapter.AdViewHolder holder) {
        this.holder = holder;
    }

    public final ServerListAdapter.AdViewHolder holder;
}
