/*
 * Base for fragments shown inside the main screen. It finds the MainFragment held in
 * R.id.container of the host activity and forwards reset, reload and toolbar lookups to it. Every
 * helper needs the fragment to be attached, because requireActivity throws otherwise.
 */
package com.ellevan.secure.ui.base

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.lifetimevpn.secure.R
import com.ellevan.secure.ElleVanActivity
import com.ellevan.secure.ui.main.MainFragment
import org.jetbrains.anko.AnkoLogger

open class BaseFragment : Fragment(), AnkoLogger {

    /**
     * Created on first use; whatever is posted to it runs on the UI thread.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun getMainFragment(): MainFragment {
        // The cast throws if the container holds anything other than a MainFragment.
        return requireActivity().supportFragmentManager.findFragmentById(R.id.container) as MainFragment
    }

    fun getCustomToolbar(): View? {
        return getMainFragment().view?.findViewById(R.id.custom_toolbar)
    }

    fun resetMain() {
        getMainFragment().reset()
    }

    fun reloadMain() {
        getMainFragment().reload()
    }

    fun getVpnActivity() = requireActivity() as ElleVanActivity

    /** Subclasses that cache views empty the cache here. */
    open fun clearViewCache() {}
}
