package app.login.ui;

import com.ellevan.secure.ui.login.LoginDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import s.a.a.g_2;

/**
 * Click handler for the close icon; it ignores the clicked view and calls the fragment's close().
 */
public final class CloseHandler extends Lambda implements Function1 {
    public final s.a.a.f ui;

    public CloseHandler(s.a.a.f ui, LoginDialogUi outer) {
        super(1);
        this.ui = ui;
    }

    @Override
    public Object invoke(Object view) {
        ((LoginDialogFragment) ((g_2) ui).c).close();
        return Unit.INSTANCE;
    }
}
