package app.login.ui;

import com.ellevan.secure.ui.login.LoginDialogFragment;

import kotlin.Unit;
import o.v.c.j_2;
import o.v.c.r_2;

import s.a.a.g_2;

/**
 * Click handler for the forgot-password link. It reads no field and only forwards the click to the
 * fragment's onForgotPassword().
 */
public final class ForgotPasswordHandler extends j_2 implements o.v.b.b {
    public final s.a.a.f ui;

    public ForgotPasswordHandler(String forgotPassword, r_2 username, r_2 password, r_2 firstName, r_2 lastName, r_2 signIn, s.a.a.f ui, LoginDialogUi outer) {
        super(1);
        this.ui = ui;
    }

    @Override
    public Object a(Object view) {
        ((LoginDialogFragment) ((g_2) ui).c).onForgotPassword();
        return Unit.INSTANCE;
    }
}
