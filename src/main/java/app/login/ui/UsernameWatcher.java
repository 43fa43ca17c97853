package app.login.ui;

import o.o_2;
import o.v.c.j_2;
import org.jetbrains.anko.sdk27.listeners.__TextWatcher;

/**
 * Holds buttonState and, when applied, installs the email field's change callback into afterTextChanged of
 * the receiver.
 */
public final class UsernameWatcher extends j_2 implements o.v.b.b {
    public final SignInButtonState buttonState;

    public UsernameWatcher(SignInButtonState buttonState) {
        super(1);
        this.buttonState = buttonState;
    }

    @Override
    public Object a(Object receiver) {
        __TextWatcher watcher = (__TextWatcher) receiver;
        watcher.afterTextChanged(new UsernameChangeCallback(this));
        return o_2.a;
    }
}
