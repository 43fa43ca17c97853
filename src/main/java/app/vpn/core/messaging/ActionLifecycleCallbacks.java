package app.vpn.core.messaging;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

/**
 * Tells Firebase that the in-app message shown under tag was seen once its dialog fragment has its
 * view, then stops listening.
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
            fragmentManager.unregisterFragmentLifecycleCallbacks(this);
            callbacks.impressionDetected();
        }
    }
}
