/*
 * Click callback for the close icon: invoke ignores the clicked view, casts the owner of the
 * stored AnkoContext to LoginDialogFragment, calls its close method, and returns Unit.
 */
package app.login.ui;

import com.ellevan.secure.ui.login.LoginDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

public final class CloseHandler extends Lambda implements Function1 {
    public final AnkoContext ui;

    public CloseHandler(AnkoContext ui, LoginDialogUi outer) {
        super(1);
        this.ui = ui;
    }

    @Override
    public Object invoke(Object view) {
        ((LoginDialogFragment) ((AnkoContextImpl) ui).getOwner()).close();
        return Unit.INSTANCE;
    }
}
