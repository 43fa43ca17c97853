/*
 * Fragment lifecycle listener registered on a FragmentManager for one in-app message. When the
 * fragment with the given tag gets its view, the listener unregisters itself, reports one
 * impression and replaces the click listener that InAppMessageScreen put on the action button, so
 * the click reaches Firebase first. Fragments with other tags are ignored.
 */
package app.vpn.core.messaging;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ellevan.secure.ui.modal.InAppMessageDialogFragment;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;

/**
 * Tells Firebase that the in-app message shown under tag was seen once its dialog fragment has its
 * view, then stops listening; a tap on its action button is reported as a click before the URL opens.
 */
public final class ActionLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentManager fragmentManager;
    public final String tag;
    public final FirebaseInAppMessagingDisplayCallbacks callbacks;

    public ActionLifecycleCallbacks(FragmentManager fragmentManager, String tag, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.callbacks = callbacks;
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle savedInstanceState) {
        if (tag.equals(fragment.getTag())) {
            // Unregistering first makes the impression fire only once, even if a fragment with the
            // same tag creates its view again.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
            callbacks.impressionDetected();
            // The cast assumes the tag belongs to an InAppMessageDialogFragment; any other
            // fragment type under this tag throws a ClassCastException.
            final InAppMessageDialogFragment dialog = (InAppMessageDialogFragment) fragment;
            View button = view.findViewById(android.R.id.button1);
            // There is no button when the message has no action label, and then only the
            // impression is reported.
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        // The reported action is rebuilt from the actionUrl argument;
                        // requireArguments throws if the dialog has no arguments bundle.
                        callbacks.messageClicked(new Action(dialog.requireArguments().getString("actionUrl"), null));
                        dialog.openActionUrl();
                    }
                });
            }
        }
    }
}
