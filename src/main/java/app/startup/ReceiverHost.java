/*
 * Immutable holder: the activity is set once in the constructor and never reassigned.
 */
package app.startup;

import com.ellevan.secure.ElleVanActivity;

/**
 * The activity a VpnBroadcastReceiver acts on.
 */
public final class ReceiverHost {
    public final ElleVanActivity activity;

    public ReceiverHost(ElleVanActivity activity) {
        this.activity = activity;
    }
}
