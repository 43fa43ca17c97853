package app.login.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.sdk27.listeners.__TextWatcher;

/**
 * Holds buttonState and, when applied, installs the last-name change callback into afterTextChanged of the
 * receiver.
 */
public final class LastNameWatcher extends Lambda implements Function1 {
    public final SignInButtonState buttonState;

    public LastNameWatcher(SignInButtonState buttonState) {
        super(1);
        this.buttonState = buttonState;
    }

    @Override
    public Object invoke(Object receiver) {
        __TextWatcher watcher = (__TextWatcher) receiver;
        watcher.afterTextChanged(new LastNameChangeCallback(this));
        return Unit.INSTANCE;
    }
}
