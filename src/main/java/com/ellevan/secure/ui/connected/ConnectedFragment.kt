/*
 * Shown as a full-screen dialog whose layout ConnectedView builds through Anko. It is fed from two
 * directions: ByteCount pushes traffic totals, which are formatted and passed to the view, and
 * ConnectedView calls back here for the no-ads, stop and can-show-ads questions. The byte-count
 * listener is registered only between onStart and onStop, so the screen gets no counts while it is
 * not started. The reset button is wired through a ConnectedFragmentInvoker that is created again
 * for each view.
 */
package com.ellevan.secure.ui.connected

import android.content.Context
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.navigation.Navigation
import app.ui.connected.ConnectedFragmentInvoker
import app.ui.connected.ConnectedView
import app.ui.connected.ConnectedScreen
import app.vpn.core.config.AppConfig
import com.ellevan.secure.ElleVanActivity
import com.ellevan.secure.ui.disconnect.DisconnectDialogFragment
import com.lifetimevpn.secure.R
import net.alrolin.core.OpenVpnService
import net.alrolin.traffic.ByteCount
import net.alrolin.traffic.ByteCountListener
import org.jetbrains.anko.AnkoContext

/**
 * The connected screen, shown over the connection screen while the VPN is connected: the server,
 * the traffic counters, the session reset and the stop button.
 */
class ConnectedFragment : AppCompatDialogFragment(), ConnectedScreen.ConnectedViewListener, ByteCountListener {

    companion object {
        /** The app's configuration, set once when the application starts. */
        var config: AppConfig? = null

        /** Starts the VPN session's timeout anew, keeping its length. */
        @JvmStatic
        fun handleCallback(fragment: ConnectedFragment) {
            OpenVpnService.Companion.resetTimeout(fragment.requireContext(), OpenVpnService.sessionTimeout)
        }
    }

    private val connectedView = ConnectedView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        connectedView.createView(AnkoContext.create(requireContext(), this, false))

    override fun getTheme() = R.style.DialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The dialog window is stretched to full screen only once the view exists. With no dialog
        // or no window, requireNotNull throws IllegalArgumentException, so this fragment must be
        // shown as a dialog.
        requireNotNull(requireNotNull(dialog).window).setLayout(MATCH_PARENT, MATCH_PARENT)
        val invoker = ConnectedFragmentInvoker(this)
        // The safe call means a layout without R.id.reset simply has no reset action.
        view.findViewById<View>(R.id.reset)?.setOnClickListener { invoker.invoke() }
    }

    override fun onStart() {
        super.onStart()
        // Registration comes after super.onStart. Removal in onStop comes before super.onStop, so
        // callbacks are only taken while the fragment is started.
        ByteCount.Companion.addListener(this)
    }

    override fun onStop() {
        ByteCount.Companion.removeListener(this)
        super.onStop()
    }

    /** Counts may come from the VPN's threads, so the view is updated on its own thread. */
    override fun onByteCount(byteCount: ByteCount) {
        // Without a view the fragment has no screen to update, so the count is dropped.
        val view = view ?: return
        view.post {
            // The context is checked again inside the posted block, because the fragment may have
            // been detached between posting and running.
            val context = context ?: return@post
            // rx is the received total and tx the sent total. formatShortFileSize turns the byte
            // count into a short size text for the device's locale.
            connectedView.setIncomingTraffic(Formatter.formatShortFileSize(context, byteCount.rx))
            connectedView.setOutgoingTraffic(Formatter.formatShortFileSize(context, byteCount.tx))
        }
    }

    /** The no-ads button: the prices screen. */
    override fun onNoAdsClick() {
        // The dialog is dismissed first, so it does not stay on top of the prices screen.
        dismiss()
        Navigation.findNavController(requireActivity(), R.id.main).navigate(R.id.prices)
    }

    override fun canShowAds(context: Context): Boolean =
        (activity as? ElleVanActivity)?.let { ElleVanActivity.canActivityShowAds(it) } ?: false

    /** The stop button asks before disconnecting. */
    override fun onStopClick() {
        DisconnectDialogFragment().show(parentFragmentManager, "disconnect")
    }
}
