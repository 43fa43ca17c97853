/*
 * Runs after each edit of the last name field. It ignores the Editable and calls
 * watcher.buttonState.update(), which holds the enabling rule. Returns Unit.
 */
package app.login.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * After-text-changed callback of the last name field: it re-decides whether the submit button is enabled.
 */
public final class LastNameChangeCallback extends Lambda implements Function1 {
    public final LastNameWatcher watcher;

    public LastNameChangeCallback(LastNameWatcher watcher) {
        super(1);
        this.watcher = watcher;
    }

    @Override
    public Object invoke(Object editable) {
        watcher.buttonState.update();
        return Unit.INSTANCE;
    }
}
