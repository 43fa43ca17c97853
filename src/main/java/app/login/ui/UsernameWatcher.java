package app.login.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Holds buttonState and, when applied, installs the email field's change callback into field c of
 * the receiver.
 */
public final class UsernameWatcher extends Lambda implements Function1 {
    public final SignInButtonState buttonState;

    public UsernameWatcher(SignInButtonState buttonState) {
        super(1);
        this.buttonState = buttonState;
    }

    @Override
    public Object invoke(Object receiver) {
        s.a.a.e0.a.b watcher = (s.a.a.e0.a.b) receiver;
        watcher.c = new UsernameChangeCallback(this);
        return Unit.INSTANCE;
    }
}
