/*
 * Contract between the connected screen's UI and its listener: the UI reports user actions through
 * ConnectedViewListener and receives the traffic texts it displays.
 */
package app.ui.connected;

import android.content.Context;

import org.jetbrains.anko.AnkoComponent;

public interface ConnectedScreen extends AnkoComponent<ConnectedScreen.ConnectedViewListener> {
    interface ConnectedViewListener {
        void dismiss();

        void onNoAdsClick();

        boolean canShowAds(Context context);

        /**
         * Called when the slider is released below a tenth of its maximum.
         */
        void onStopClick();
    }

    void setIncomingTraffic(CharSequence value);

    void setOutgoingTraffic(CharSequence value);

}
