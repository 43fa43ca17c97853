// Stand-in for com.google.firebase.inappmessaging.model.ModalMessage: title, body and one action.
package com.google.firebase.inappmessaging.model;

/**
 * Has no image data or background colour, unlike Firebase's ModalMessage.
 */
public class ModalMessage extends InAppMessage {
    private final Text title;
    private final Text body;
    private final Action action;

    public ModalMessage(Text title, Text body, Action action) {
        this.title = title;
        this.body = body;
        this.action = action;
    }

    public Text getTitle() {
        return title;
    }

    public Text getBody() {
        return body;
    }

    public Action getAction() {
        return action;
    }
}
