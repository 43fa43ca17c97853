package app.intro;

import o.o_2;
import o.v.c.j_2;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Click handler for the sign-in button; it ignores the clicked view and asks the screen's owner to
 * send the login info.
 */
public final class SignInHandler extends j_2 implements o.v.b.b {
    public final AnkoContext ui;

    public SignInHandler(AnkoContext ui, IntroScreenFactory outer) {
        super(1);
        this.ui = ui;
    }

    @Override
    public Object a(Object view) {
        ((ScreenFactory.Listener) ((AnkoContextImpl) ui).getOwner()).sendLoginInfo();
        return o_2.a;
    }
}
