package app.login.ui;

import kotlin.Unit;
import o.v.c.j_2;

/**
 * After-text-changed callback of the first name field: it re-decides whether the submit button is enabled.
 */
public final class FirstNameChangeCallback extends j_2 implements o.v.b.b {
    public final FirstNameWatcher watcher;

    public FirstNameChangeCallback(FirstNameWatcher watcher) {
        super(1);
        this.watcher = watcher;
    }

    @Override
    public Object a(Object editable) {
        watcher.buttonState.update();
        return Unit.INSTANCE;
    }
}
