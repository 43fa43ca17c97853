/*
 * Shows the intro screen built by IntroScreenFactory and acts as that screen's listener. When
 * asked for login info, it registers the device with an anonymous account. The account name and
 * password are random values, created once and kept in default shared preferences, so every later
 * call sends the same credentials.
 */
package com.ellevan.secure.ui.intro

import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.intro.IntroScreenFactory
import app.intro.ScreenFactory
import com.ellevan.secure.service.LoginService
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.AnkoLogger
import java.util.UUID

class IntroFragment : Fragment(), AnkoLogger, ScreenFactory.Listener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ui = AnkoContext.create(requireContext(), this)
        return IntroScreenFactory().createView(ui)
    }

    override fun sendLoginInfo() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        var uuid = prefs.getString("uuid", null)
        if (uuid == null) {
            // A UUID string is 36 characters with four hyphens, so stripping them leaves 32 hex
            // characters. It is stored only when no uuid exists yet, so the identity survives
            // restarts.
            uuid = UUID.randomUUID().toString().filterNot { it == '-' }
            prefs.edit().putString("uuid", uuid).apply()
        }

        // The stored uuid becomes the local part of an e-mail-shaped username.
        val username = "$uuid@vendor.example"

        // The password is random and kept beside the uuid, so a later try sends the same pair
        var password = prefs.getString("uuid_password", null)
        if (password == null) {
            password = UUID.randomUUID().toString().filterNot { it == '-' }
            prefs.edit().putString("uuid_password", password).apply()
        }

        // The device manufacturer and model take the places where the sign-up dialog passes first
        // and last name.
        LoginService.signUp(requireContext(), username, password, Build.MANUFACTURER, Build.MODEL)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
