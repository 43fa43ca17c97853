package app.login.ui;

import o.o_2;
import o.v.c.j_2;
import org.jetbrains.anko.sdk27.listeners.__TextWatcher;

/**
 * Holds buttonState and, when applied, installs the first-name change callback into afterTextChanged of the
 * receiver.
 */
public final class FirstNameWatcher extends j_2 implements o.v.b.b {
    public final SignInButtonState buttonState;

    public FirstNameWatcher(SignInButtonState buttonState) {
        super(1);
        this.buttonState = buttonState;
    }

    @Override
    public Object a(Object receiver) {
        __TextWatcher watcher = (__TextWatcher) receiver;
        watcher.afterTextChanged(new FirstNameChangeCallback(this));
        return o_2.a;
    }
}
