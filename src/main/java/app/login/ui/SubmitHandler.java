package app.login.ui;

import android.widget.EditText;

import com.ellevan.secure.ui.login.LoginDialogFragment;

import o.o_2;
import o.v.c.j_2;
import o.v.c.r_2;

import s.a.a.g_2;

/**
 * Submit handler; it reads the field text at click time through the holders, so it sees what the
 * user typed.
 */
public final class SubmitHandler extends j_2 implements o.v.b.b {
    public final r_2 username;
    public final r_2 password;
    public final r_2 firstName;
    public final r_2 lastName;
    public final s.a.a.f ui;

    public SubmitHandler(r_2 username, r_2 password, r_2 firstName, r_2 lastName, r_2 signIn, s.a.a.f ui, LoginDialogUi outer) {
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
        if (((LoginDialogFragment) ((g_2) ui).c).isSignUp()) {
            LoginDialogFragment loginDialogFragment = (LoginDialogFragment) ((g_2) ui).c;
            String email = ((EditText) username.a).getText().toString();
            String passwordText = ((EditText) password.a).getText().toString();
            String firstNameText = ((EditText) firstName.a).getText().toString();
            loginDialogFragment.signUp(email, passwordText, firstNameText, ((EditText) lastName.a).getText().toString());
        } else {
            LoginDialogFragment loginDialogFragment = (LoginDialogFragment) ((g_2) ui).c;
            String email = ((EditText) username.a).getText().toString();
            loginDialogFragment.login(email, ((EditText) password.a).getText().toString());
        }
        return o_2.a;
    }
}
