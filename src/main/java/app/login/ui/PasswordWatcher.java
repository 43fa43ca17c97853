package app.login.ui;

import kotlin.Unit;
import o.v.c.j_2;

/**
 * Holds buttonState and, when applied, installs the password field's change callback into field c
 * of the receiver.
 */
public final class PasswordWatcher extends j_2 implements o.v.b.b {
    public final SignInButtonState buttonState;

    public PasswordWatcher(SignInButtonState buttonState) {
        super(1);
        this.buttonState = buttonState;
    }

    @Override
    public Object a(Object receiver) {
        s.a.a.e0.a.b watcher = (s.a.a.e0.a.b) receiver;
        watcher.c = new PasswordChangeCallback(this);
        return Unit.INSTANCE;
    }
}
