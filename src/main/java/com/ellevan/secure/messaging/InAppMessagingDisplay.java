/*
 * Shows Firebase In-App Messaging campaigns as dialogs in one tracked activity. setActivity stores
 * the activity and observes its lifecycle. On resume this object registers itself as Firebase's
 * display component, on pause it unregisters, and on destroy it drops the activity. displayMessage
 * renders only modal messages, and only while the activity is resumed, by turning their text and
 * action URL into an InAppMessageDialogFragment. A random tag links that dialog to two fragment
 * lifecycle callback objects that hold Firebase's callbacks.
 */
package com.ellevan.secure.messaging;

import androidx.annotation.Keep;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.Button;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.ModalMessage;
import com.google.firebase.inappmessaging.model.Text;
import com.ellevan.secure.ui.modal.InAppMessageDialogFragment;

import app.vpn.core.messaging.ActionLifecycleCallbacks;
import app.vpn.core.messaging.DismissLifecycleCallbacks;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class InAppMessagingDisplay implements FirebaseInAppMessagingDisplay, LifecycleObserver {
    /**
     * Null until setActivity runs and again after the activity's ON_DESTROY; displayMessage reads
     * it to decide whether it may show anything.
     */
    public FragmentActivity activity;

    public final void setActivity(final FragmentActivity fragmentActivity) {
        if (fragmentActivity == null) {
            Intrinsics.checkNotNullParameter(null, "fragmentActivity");
            return;
        }
        this.activity = fragmentActivity;
        // If the activity is already resumed, the lifecycle replays the missed events to the new
        // observer, so resume() registers the display at once.
        fragmentActivity.getLifecycle().addObserver(this);
    }

    @Override
    public void displayMessage(final InAppMessage inAppMessage, final FirebaseInAppMessagingDisplayCallbacks firebaseInAppMessagingDisplayCallbacks) {
        if (inAppMessage == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            return;
        }
        if (firebaseInAppMessagingDisplayCallbacks == null) {
            Intrinsics.checkNotNullParameter(null, "callbacks");
            return;
        }
        // A missing activity, a missing lifecycle state or any state below RESUMED leaves
        // isResumed false, and then the message is dropped without any callback.
        FragmentActivity currentActivity = this.activity;
        boolean isResumed = false;
        if (currentActivity != null) {
            Lifecycle lifecycle = currentActivity.getLifecycle();
            if (lifecycle != null) {
                Lifecycle.State state = lifecycle.getCurrentState();
                isResumed = state != null && state.isAtLeast(Lifecycle.State.RESUMED);
            }
        }

        if (isResumed) {
            // Only modal messages are shown; other kinds are reported as render errors
            if (inAppMessage instanceof ModalMessage) {
                final ModalMessage modalMessage = (ModalMessage) inAppMessage;

                final FragmentActivity requiredActivity = this.activity;
                if (requiredActivity == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                final FragmentManager supportFragmentManager = requiredActivity.getSupportFragmentManager();

                // The same tag is given to both callback objects and to show(), tying them to this
                // one dialog.
                final String tag = UUID.randomUUID().toString();

                // Missing text becomes an empty string here, as do a missing body, button label
                // and action URL below, so the dialog always gets four non-null strings; the title
                // object itself is assumed present.
                String title = modalMessage.getTitle().getText();
                if (title == null) {
                    title = "";
                }
                Text body = modalMessage.getBody();
                String bodyText = body != null ? body.getText() : null;
                if (bodyText == null) {
                    bodyText = "";
                }
                Action action = modalMessage.getAction();
                Button button;
                Text buttonText;
                String buttonLabel;
                // The label is reached through the action, its button and the button text; a null
                // at any step yields an empty label.
                if (action != null && (button = action.getButton()) != null && (buttonText = button.getText()) != null) {
                    buttonLabel = buttonText.getText();
                } else {
                    buttonLabel = null;
                }
                if (buttonLabel == null) {
                    buttonLabel = "";
                }
                String actionUrl = action != null ? action.getActionUrl() : null;

                final DialogFragment create = InAppMessageDialogFragment.Companion.create(title, bodyText, buttonLabel, actionUrl == null ? "" : actionUrl);

                // Both callbacks are registered before show() so they are in place when the
                // dialog's lifecycle starts; false limits them to this manager's fragments, not
                // those of child managers.
                supportFragmentManager.registerFragmentLifecycleCallbacks(new DismissLifecycleCallbacks(supportFragmentManager, tag, firebaseInAppMessagingDisplayCallbacks), false);

                supportFragmentManager.registerFragmentLifecycleCallbacks(new ActionLifecycleCallbacks(supportFragmentManager, tag, firebaseInAppMessagingDisplayCallbacks), false);

                create.show(supportFragmentManager, tag);
            }
            else {
                firebaseInAppMessagingDisplayCallbacks.displayErrorEncountered(
                        FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason.UNSPECIFIED_RENDER_ERROR);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Keep
    public final void destroy() {
        this.activity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Keep
    public final void pause() {
        // Unregistering while paused keeps Firebase from handing messages to an activity that is
        // not showing.
        FirebaseInAppMessaging.getInstance().clearDisplayListener();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Keep
    public final void resume() {
        FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(this);
    }
}
