/*
 * A full-screen dialog that either logs in or signs up, depending on a boolean argument set by
 * newInstance. Its view comes from LoginDialogUi. The public methods pass credentials to
 * LoginService, check sign-up e-mails, open the password-reset page, or swap this dialog for a
 * sign-up one.
 */
package com.ellevan.secure.ui.login

import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.EditText
import androidx.core.util.PatternsCompat
import androidx.fragment.app.FragmentManager
import app.remote.ViewUtils
import app.login.ui.LoginDialogUi
import com.lifetimevpn.secure.R
import com.ellevan.secure.ElleVanActivity
import com.ellevan.secure.service.LoginService
import org.jetbrains.anko.AnkoContext

class LoginDialogFragment : androidx.appcompat.app.AppCompatDialogFragment() {

    companion object {
        /**
         * This is the only way the "signUp" flag reaches the arguments that the lazy signUp
         * property reads.
         */
        fun newInstance(signUp: Boolean) = LoginDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean("signUp", signUp)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ui = AnkoContext.create(requireContext(), this)
        return LoginDialogUi().createView(ui)
    }

    override fun getTheme() = R.style.DialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stretches the dialog window to fill the screen. Each requireNotNull throws if the dialog
        // or its window is missing.
        requireNotNull(requireNotNull(dialog).window).setLayout(MATCH_PARENT, MATCH_PARENT)

        // Prefill the last used e-mail when logging in
        if (!signUp && savedInstanceState == null) {
            // This runs only on first creation, so after a restore the text the user typed stays.
            // If no e-mail was saved, the field is set to an empty string.
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
            (this.view?.findViewById<View>(R.id.username) as EditText).setText(prefs.getString("email", ""))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun show(fragmentManager: FragmentManager) {
        // If the manager rejects the transaction with IllegalStateException, the exception is
        // swallowed and no dialog appears.
        try {
            show(fragmentManager, tag)
        } catch (e: IllegalStateException) {
        }
    }

    fun showSignUpDialog() {
        // The replacement is a new instance with signUp set to true. It is shown through the same
        // parent fragment manager, under this dialog's tag.
        dismiss()
        newInstance(true).show(parentFragmentManager, tag)
    }

    fun login(username: String, password: String) {
        LoginService.login(requireContext(), username, password)
    }

    fun signUp(username: String, password: String, firstName: String, lastName: String) {
        // The username must match PatternsCompat's e-mail pattern. Otherwise the error goes to the
        // hosting ElleVanActivity, and it is dropped if the host is some other activity.
        if (PatternsCompat.EMAIL_ADDRESS.matcher(username).matches()) {
            LoginService.signUp(requireContext(), username, password, firstName, lastName)
        } else {
            (activity as? ElleVanActivity)?.showErrorMessage("Please enter a valid email address")
        }
    }

    fun openPasswordReset() {
        ViewUtils.openUrl(requireContext(), getString(R.string.password_reset_url))
    }

    /**
     * This is read once. Without arguments, as when the dialog is built without newInstance, it
     * defaults to login mode.
     */
    val signUp: Boolean by lazy { arguments?.getBoolean("signUp", false) ?: false }

    /** Whether the dialog signs up rather than logs in. */
    fun isSignUp() = signUp

    fun close() = dismiss()

    fun onForgotPassword() = openPasswordReset()

    fun onNewUser() = showSignUpDialog()
}
