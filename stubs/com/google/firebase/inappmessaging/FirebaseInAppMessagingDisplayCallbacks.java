// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks: what a display reports back (impression, click, dismiss, error).
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;

public interface FirebaseInAppMessagingDisplayCallbacks {
    /**
     * Returns void here, while Firebase's display callbacks return a Task<Void>.
     */
    void impressionDetected();

    void messageClicked(Action action);

    void messageDismissed(InAppMessagingDismissType dismissType);

    void displayErrorEncountered(InAppMessagingErrorReason reason);

    enum InAppMessagingDismissType {
        UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE
    }

    enum InAppMessagingErrorReason {
        UNSPECIFIED_RENDER_ERROR, IMAGE_FETCH_ERROR, IMAGE_DISPLAY_ERROR, IMAGE_UNSUPPORTED_FORMAT
    }
}
