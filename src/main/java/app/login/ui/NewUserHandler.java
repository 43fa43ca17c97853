package app.login.ui;

import com.ellevan.secure.ui.login.LoginDialogFragment;

import o.o_2;
import o.v.c.j_2;
import o.v.c.r_2;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Click handler for the new-user link. It reads no field and only forwards the click to the
 * fragment's onNewUser().
 */
public final class NewUserHandler extends j_2 implements o.v.b.b {
    public final AnkoContext ui;

    public NewUserHandler(String newUser, r_2 username, r_2 password, r_2 firstName, r_2 lastName, r_2 signIn, AnkoContext ui, LoginDialogUi outer) {
        super(1);
        this.ui = ui;
    }

    @Override
    public Object a(Object view) {
        ((LoginDialogFragment) ((AnkoContextImpl) ui).getOwner()).onNewUser();
        return o_2.a;
    }
}
