/*
 * Works alongside ActionLifecycleCallbacks at the end of a message: it waits for the tagged
 * fragment's onFragmentDestroyed, then reports a dismissal and removes itself.
 */
package app.vpn.core.messaging;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

/**
 * Tells Firebase that the in-app message shown under tag was dismissed once its dialog fragment is
 * destroyed, then stops listening.
 */
public final class DismissLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentManager fragmentManager;
    public final String tag;
    public final FirebaseInAppMessagingDisplayCallbacks callbacks;

    public DismissLifecycleCallbacks(FragmentManager fragmentManager, String tag, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        this.fragmentManager = fragmentManager;
        this.tag = tag;
        this.callbacks = callbacks;
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
        if (tag.equals(fragment.getTag())) {
            // Unregistering first keeps the dismissal to one report per message. The dismiss type
            // is always UNKNOWN_DISMISS_TYPE, whatever destroyed the fragment.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
            callbacks.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE);
        }
    }
}
