package app.login.ui;

import android.widget.Button;
import android.widget.EditText;

import com.ellevan.secure.ui.login.LoginDialogFragment;

import o.o_2;
import o.v.c.j_2;
import o.v.c.r_2;

import s.a.a.g_2;

/**
 * Decides whether the submit button may be enabled. A field counts as empty only at length 0, so
 * whitespace counts as filled.
 */
public final class SignInButtonState extends j_2 implements o.v.b.a {
    public final r_2 username;
    public final r_2 password;
    public final r_2 firstName;
    public final r_2 lastName;
    public final r_2 signIn;
    public final s.a.a.f ui;

    public SignInButtonState(r_2 username, r_2 password, r_2 firstName, r_2 lastName, r_2 signIn, s.a.a.f ui, LoginDialogUi outer) {
        super(0);
        this.username = username;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.signIn = signIn;
        this.ui = ui;
    }

    /**
     * Enabled only when email and password are non-empty, and in sign-up mode both names too. Name
     * holders are dereferenced only in that mode.
     */
    public final void update() {
        Button button = (Button) signIn.a;
        boolean enabled;
        if (((EditText) username.a).length() > 0) {
            if (((EditText) password.a).length() > 0) {
                if (((LoginDialogFragment) ((g_2) ui).c).isSignUp()) {
                    if (((EditText) firstName.a).length() <= 0) {
                        enabled = false;
                    } else if (((EditText) lastName.a).length() <= 0) {
                        enabled = false;
                    } else {
                        enabled = true;
                    }
                } else {
                    enabled = true;
                }
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        button.setEnabled(enabled);
    }

    @Override
    public Object invoke() {
        update();
        return o_2.a;
    }
}
