/*
 * Click handler for the submit button that reads the current text of the form fields through
 * shared Ref.ObjectRef boxes and passes it to the owning LoginDialogFragment. The mode is read
 * from isSignUp on every click: sign-up passes email, password, first name and last name to
 * signUp, and login passes email and password to login.
 */
package app.login.ui;

import android.widget.EditText;

import com.ellevan.secure.ui.login.LoginDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

public final class SubmitHandler extends Lambda implements Function1 {
    public final Ref.ObjectRef username;
    public final Ref.ObjectRef password;
    public final Ref.ObjectRef firstName;
    public final Ref.ObjectRef lastName;
    public final AnkoContext ui;

    public SubmitHandler(Ref.ObjectRef username, Ref.ObjectRef password, Ref.ObjectRef firstName, Ref.ObjectRef lastName, Ref.ObjectRef signIn, AnkoContext ui, LoginDialogUi outer) {
        super(1);
        this.username = username;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.ui = ui;
    }

    @Override
    public Object invoke(Object view) {
        // Each value is taken with toString at click time, empty text included; SignInButtonState
        // keeps the button disabled while a required field is empty. firstName and lastName are
        // read only in the sign-up branch, since they hold null at login.
        if (((LoginDialogFragment) ((AnkoContextImpl) ui).getOwner()).isSignUp()) {
            LoginDialogFragment loginDialogFragment = (LoginDialogFragment) ((AnkoContextImpl) ui).getOwner();
            String email = ((EditText) username.element).getText().toString();
            String passwordText = ((EditText) password.element).getText().toString();
            String firstNameText = ((EditText) firstName.element).getText().toString();
            loginDialogFragment.signUp(email, passwordText, firstNameText, ((EditText) lastName.element).getText().toString());
        } else {
            LoginDialogFragment loginDialogFragment = (LoginDialogFragment) ((AnkoContextImpl) ui).getOwner();
            String email = ((EditText) username.element).getText().toString();
            loginDialogFragment.login(email, ((EditText) password.element).getText().toString());
        }
        return Unit.INSTANCE;
    }
}
