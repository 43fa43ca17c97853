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
import s.a.a.f
import s.a.a.i_2
import java.security.MessageDigest
import java.util.UUID

class IntroFragment : Fragment(), i_2, ScreenFactory.Listener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ui = f.w.a(requireContext(), this)
        return IntroScreenFactory().createView(ui)
    }

    override fun sendLoginInfo() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        var uuid = prefs.getString("uuid", null)
        if (uuid == null) {
            uuid = UUID.randomUUID().toString().filterNot { it == '-' }
            prefs.edit().putString("uuid", uuid).apply()
        }

        val username = "$uuid@vendor.example"

        // The password is the hex-encoded SHA-1 digest of the generated username
        val bytes = MessageDigest.getInstance("SHA-1").digest(username.toByteArray(Charsets.UTF_8))
        val password = bytes.joinToString("") { "%02x".format(it) }

        LoginService.signUp(requireContext(), username, password, Build.MANUFACTURER, Build.MODEL)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
