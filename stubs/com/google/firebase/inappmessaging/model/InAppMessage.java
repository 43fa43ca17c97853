// Stand-in for com.google.firebase.inappmessaging.model.InAppMessage: the base of the message kinds.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
