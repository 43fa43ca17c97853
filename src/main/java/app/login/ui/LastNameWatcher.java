package app.login.ui;

import kotlin.Unit;
import o.v.c.j_2;

/**
 * Holds buttonState and, when applied, installs the last-name change callback into field c of the
 * receiver.
 */
public final class LastNameWatcher extends j_2 implements o.v.b.b {
    public final SignInButtonState buttonState;

    public LastNameWatcher(SignInButtonState buttonState) {
        super(1);
        this.buttonState = buttonState;
    }

    @Override
    public Object a(Object receiver) {
        s.a.a.e0.a.b watcher = (s.a.a.e0.a.b) receiver;
        watcher.c = new LastNameChangeCallback(this);
        return Unit.INSTANCE;
    }
}
