/*
 * Contract for an Anko component whose owner receives its six user actions; callers set the shown
 * server and the enabled state.
 */
package app.connect.ui;

import app.data.Server;

import org.jetbrains.anko.AnkoComponent;

public interface SeekBarView extends AnkoComponent<SeekBarView.SeekBarViewListener> {
    void setItem(Server value);

    void setEnabled(boolean value);

    interface SeekBarViewListener {

        void onMenuClick();

        void onNoAdsClick();

        void onFavoritesClick();

        /**
         * SeekBarNearEndAction calls this when the slider is released near its end.
         */
        void onConnectClick();

        void onFastestClick();

        void onAllServersClick();

    }
}
