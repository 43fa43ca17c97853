// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging: holds the display component; displayMessage(...) delivers a message to it (no campaigns are fetched here).
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public class FirebaseInAppMessaging {
    /**
     * One instance, made without FirebaseApp; the library's getInstance needs the default app
     * initialized.
     */
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private FirebaseInAppMessagingDisplay display;

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized void setMessageDisplayComponent(FirebaseInAppMessagingDisplay display) {
        this.display = display;
    }

    public synchronized void clearDisplayListener() {
        this.display = null;
    }

    /** The registered display component, or null. */
    public synchronized FirebaseInAppMessagingDisplay getDisplay() {
        return display;
    }

    /**
     * Delivers a message to the registered display with the given callbacks, as Firebase does
     * when a campaign triggers. Returns false (nothing delivered) when no display is registered.
     */
    public boolean displayMessage(InAppMessage message, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        final FirebaseInAppMessagingDisplay current = getDisplay();
        if (current == null) {
            return false;
        }
        current.displayMessage(message, callbacks);
        return true;
    }
}
