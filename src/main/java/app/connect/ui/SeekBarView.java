package app.connect.ui;

import app.data.Server;

import org.jetbrains.anko.AnkoComponent;

public interface SeekBarView extends AnkoComponent<SeekBarView.SeekBarViewListener> {
    void setItem(Server value);

    void setEnabled(boolean value);

    interface SeekBarViewListener {

        void onStart();

        void onPause();

        void onResume();

        /**
         * Called when the slider is released past nine tenths of its maximum.
         */
        void onNearEnd();

        void onStop();

        void onReset();

    }
}
