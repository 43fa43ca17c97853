package app.ui.connected;

import android.content.Context;

import org.jetbrains.anko.AnkoComponent;

public interface ConnectedScreen extends AnkoComponent<ConnectedScreen.ConnectedViewListener> {
    interface ConnectedViewListener {
        void dismiss();

        void onShown();

        boolean canShow(Context context);

        /**
         * Called when the slider is released below a tenth of its maximum.
         */
        void onNearStart();
    }

    void setSubtitle(CharSequence value);

    void setTitle(CharSequence value);

}
