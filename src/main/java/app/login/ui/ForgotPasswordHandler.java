/*
 * Click callback for the forgot-password link: invoke ignores the clicked view, casts the owner of
 * the stored AnkoContext to LoginDialogFragment, calls onForgotPassword on it, and returns Unit.
 */
package app.login.ui;

import com.ellevan.secure.ui.login.LoginDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

public final class ForgotPasswordHandler extends Lambda implements Function1 {
    /**
     * Only the constructor's ui argument is kept; its owner must be a LoginDialogFragment or the
     * cast in invoke throws ClassCastException.
     */
    public final AnkoContext ui;

    public ForgotPasswordHandler(String forgotPassword, Ref.ObjectRef username, Ref.ObjectRef password, Ref.ObjectRef firstName, Ref.ObjectRef lastName, Ref.ObjectRef signIn, AnkoContext ui, LoginDialogUi outer) {
        super(1);
        this.ui = ui;
    }

    @Override
    public Object invoke(Object view) {
        ((LoginDialogFragment) ((AnkoContextImpl) ui).getOwner()).onForgotPassword();
        return Unit.INSTANCE;
    }
}
