package app.intro;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import s.a.a.g_2;

/**
 * Click handler for the sign-in button; it ignores the clicked view and asks the screen's owner to
 * send the login info.
 */
public final class SignInHandler extends Lambda implements Function1 {
    public final s.a.a.f ui;

    public SignInHandler(s.a.a.f ui, IntroScreenFactory outer) {
        super(1);
        this.ui = ui;
    }

    @Override
    public Object invoke(Object view) {
        ((ScreenFactory.Listener) ((g_2) ui).c).sendLoginInfo();
        return Unit.INSTANCE;
    }
}
