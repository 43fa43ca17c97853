package app.intro;

import kotlin.Unit;
import o.v.c.j_2;

import s.a.a.g_2;

/**
 * Click handler for the sign-in button; it ignores the clicked view and asks the screen's owner to
 * send the login info.
 */
public final class SignInHandler extends j_2 implements o.v.b.b {
    public final s.a.a.f ui;

    public SignInHandler(s.a.a.f ui, IntroScreenFactory outer) {
        super(1);
        this.ui = ui;
    }

    @Override
    public Object a(Object view) {
        ((ScreenFactory.Listener) ((g_2) ui).c).sendLoginInfo();
        return Unit.INSTANCE;
    }
}
