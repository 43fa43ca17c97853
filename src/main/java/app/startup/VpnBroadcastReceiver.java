/*
 * Turns app broadcast actions into UI changes on the host activity: login state updates, showing
 * or hiding a loading message, and going back to the intro after an unauthorized response. For the
 * login state action, onReceive checks the extras in a fixed order. Intents with no action, or
 * with an unknown action, are ignored.
 */
package app.startup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lifetimevpn.secure.R;
import com.ellevan.secure.ElleVanActivity;
import com.ellevan.secure.ui.login.LoginDialogFragment;
import com.ellevan.secure.ui.main.MainFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

public final class VpnBroadcastReceiver extends BroadcastReceiver
{
    public final ReceiverHost host;

    public VpnBroadcastReceiver(ReceiverHost host) {
        this.host = host;
    }

    /**
     * ElleVanActivity creates the receiver with itself as host.
     */
    public VpnBroadcastReceiver(ElleVanActivity activity) {
        this(new ReceiverHost(activity));
    }

    @Override
    public void onReceive(Context context, final Intent intent) {
        final String action = intent.getAction();
        // A null action would otherwise throw when the string switch runs.
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.lifetimevpn.secureLOGIN_STATE": {
                // logging_in is checked before is_logged_in, so an intent with both flags set
                // shows the loading message, not the main screen.
                if (intent.getBooleanExtra("logging_in", false)) {
                    final ElleVanActivity activity = this.host.activity;
                    activity.showLoadingMessage(activity.getString(R.string.signing_in));
                }
                else if (intent.getBooleanExtra("is_logged_in", false)) {
                    ElleVanActivity.showFragment(this.host.activity, new MainFragment());
                }
                else {
                    // If there is no message extra, the network error text is used, so a failure
                    // without details still shows a message.
                    final String message = intent.hasExtra("message") ? intent.getStringExtra("message") : this.host.activity.getString(R.string.network_error);
                    // Only this exact text opens the login dialog: the info dialog is dismissed
                    // first, then a new login dialog is built with false and shown.
                    if (Intrinsics.areEqual("A user already exists with that email address", message)) {
                        ElleVanActivity.dismissInfoDialog(this.host.activity);
                        final LoginDialogFragment loginDialog = LoginDialogFragment.Companion.newInstance(false);
                        final FragmentManager fragmentManager = this.host.activity.getSupportFragmentManager();
                        loginDialog.show(fragmentManager);
                    }
                    else {
                        final ElleVanActivity activity = this.host.activity;
                        activity.showErrorMessage(message);
                    }
                }
                return;
            }
            case "com.lifetimevpn.secure.HIDE_LOADING_ACTION":
                ElleVanActivity.dismissInfoDialog(this.host.activity);
                return;
            case "com.lifetimevpn.secure.UNAUTHORIZED_ACTION":
                ElleVanActivity.showIntro(this.host.activity);
                return;
            case "com.lifetimevpn.secure.SHOW_LOADING_ACTION": {
                final ElleVanActivity activity = this.host.activity;
                activity.showLoadingMessage(activity.getString(com.lifetimevpn.secure.R.string.loading));
                return;
            }
            default:
                return;
        }
    }
}
