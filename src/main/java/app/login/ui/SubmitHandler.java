package app.login.ui;

import android.widget.EditText;

import com.ellevan.secure.ui.login.LoginDialogFragment;

import o.o_2;
import o.v.c.j_2;
import o.v.c.r_2;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

/**
 * Submit handler; it reads the field text at click time through the holders, so it sees what the
 * user typed.
 */
public final class SubmitHandler extends j_2 implements o.v.b.b {
    public final r_2 username;
    public final r_2 password;
    public final r_2 firstName;
    public final r_2 lastName;
    public final AnkoContext ui;

    public SubmitHandler(r_2 username, r_2 password, r_2 firstName, r_2 lastName, r_2 signIn, AnkoContext ui, LoginDialogUi outer) {
        super(1);
        this.username = username;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.ui = ui;
    }

    @Override
    public Object a(Object view) {
        // Name fields are read only in sign-up mode, the only mode in which their holders are set.
        // Login sends just email and password.
        if (((LoginDialogFragment) ((AnkoContextImpl) ui).getOwner()).isSignUp()) {
            LoginDialogFragment loginDialogFragment = (LoginDialogFragment) ((AnkoContextImpl) ui).getOwner();
            String toString = ((EditText) username.a).getText().toString();
            String toString2 = ((EditText) password.a).getText().toString();
            String toString3 = ((EditText) firstName.a).getText().toString();
            loginDialogFragment.signUp(toString, toString2, toString3, ((EditText) lastName.a).getText().toString());
        } else {
            LoginDialogFragment loginDialogFragment = (LoginDialogFragment) ((AnkoContextImpl) ui).getOwner();
            String toString = ((EditText) username.a).getText().toString();
            loginDialogFragment.login(toString, ((EditText) password.a).getText().toString());
        }
        return o_2.a;
    }
}
