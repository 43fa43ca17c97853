/*
 * Decides whether the submit button is enabled, reading the widgets through the Ref.ObjectRef
 * boxes that LoginDialogUi.createView filled, so it sees the current widgets and text at call
 * time. The text watchers share one instance, and invoke runs update so the object can be passed
 * as a Kotlin Function0.
 */
package app.login.ui;

import android.widget.Button;
import android.widget.EditText;

import com.ellevan.secure.ui.login.LoginDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

public final class SignInButtonState extends Lambda implements Function0 {
    public final Ref.ObjectRef username;
    public final Ref.ObjectRef password;
    public final Ref.ObjectRef firstName;
    public final Ref.ObjectRef lastName;
    public final Ref.ObjectRef signIn;
    public final AnkoContext ui;

    public SignInButtonState(Ref.ObjectRef username, Ref.ObjectRef password, Ref.ObjectRef firstName, Ref.ObjectRef lastName, Ref.ObjectRef signIn, AnkoContext ui, LoginDialogUi outer) {
        super(0);
        this.username = username;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.signIn = signIn;
        this.ui = ui;
    }

    public final void update() {
        Button button = (Button) signIn.element;
        boolean enabled;
        // Enabled only when email and password are non-empty and, in sign-up mode, both names too;
        // for example, login with email a@b and an empty password gives false. The name Refs are
        // read only when isSignUp is true, because they hold null at login.
        if (((EditText) username.element).length() > 0) {
            if (((EditText) password.element).length() > 0) {
                if (((LoginDialogFragment) ((AnkoContextImpl) ui).getOwner()).isSignUp()) {
                    if (((EditText) firstName.element).length() <= 0) {
                        enabled = false;
                    } else if (((EditText) lastName.element).length() <= 0) {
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
        return Unit.INSTANCE;
    }
}
