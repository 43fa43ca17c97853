package app.login.ui;

import kotlin.Unit;
import o.v.c.j_2;

/**
 * After-text-changed callback of the last name field: it re-decides whether the submit button is enabled.
 */
public final class LastNameChangeCallback extends j_2 implements o.v.b.b {
    public final LastNameWatcher watcher;

    public LastNameChangeCallback(LastNameWatcher watcher) {
        super(1);
        this.watcher = watcher;
    }

    @Override
    public Object a(Object editable) {
        watcher.buttonState.update();
        return Unit.INSTANCE;
    }
}
