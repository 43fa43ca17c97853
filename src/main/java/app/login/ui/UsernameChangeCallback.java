package app.login.ui;

import kotlin.Unit;
import o.v.c.j_2;

/**
 * After-text-changed callback of the email field: it re-decides whether the submit button is enabled.
 */
public final class UsernameChangeCallback extends j_2 implements o.v.b.b {
    public final UsernameWatcher watcher;

    public UsernameChangeCallback(UsernameWatcher watcher) {
        super(1);
        this.watcher = watcher;
    }

    @Override
    public Object a(Object editable) {
        watcher.buttonState.update();
        return Unit.INSTANCE;
    }
}
