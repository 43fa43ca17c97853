/*
 * Reaches the screen's owner through the AnkoContext given at construction. invoke needs that
 * context to be an AnkoContextImpl whose owner implements ScreenFactory.Listener; otherwise a
 * ClassCastException is thrown. It returns Unit.
 */
package app.intro;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Click handler for the sign-in button; it ignores the clicked view and asks the screen's owner to
 * send the login info.
 */
public final class SignInHandler extends Lambda implements Function1 {
    public final AnkoContext ui;

    public SignInHandler(AnkoContext ui, IntroScreenFactory outer) {
        super(1);
        this.ui = ui;
    }

    @Override
    public Object invoke(Object view) {
        ((ScreenFactory.Listener) ((AnkoContextImpl) ui).getOwner()).sendLoginInfo();
        return Unit.INSTANCE;
    }
}
