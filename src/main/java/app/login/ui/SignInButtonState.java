package app.login.ui;

import android.widget.Button;
import android.widget.EditText;

import com.ellevan.secure.ui.login.LoginDialogFragment;

import o.o_2;
import o.v.c.j_2;
import o.v.c.r_2;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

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
    public final AnkoContext ui;

    public SignInButtonState(r_2 username, r_2 password, r_2 firstName, r_2 lastName, r_2 signIn, AnkoContext ui, LoginDialogUi outer) {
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
        boolean z;
        if (((EditText) username.a).length() > 0) {
            if (((EditText) password.a).length() > 0) {
                if (((LoginDialogFragment) ((AnkoContextImpl) ui).getOwner()).isSignUp()) {
                    if (((EditText) firstName.a).length() <= 0) {
                        z = false;
                    } else if (((EditText) lastName.a).length() <= 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                } else {
                    z = true;
                }
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        button.setEnabled(z);
    }

    @Override
    public Object invoke() {
        update();
        return o_2.a;
    }
}
