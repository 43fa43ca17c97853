/*
 * Keeps the tunnel's connection state as one shared value. ManagementClient and ServiceHandler
 * write it from their own threads, and screens read it or listen for changes. The names of
 * openvpn's states must match its state strings exactly, because ManagementClient finds them by
 * name.
 */
package net.alrolin.state

import vpn.service.MainHandler
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The states of the OpenVPN connection: the names openvpn reports in its >STATE lines, then the
 * CUSTOM_ states the app sets itself. The Companion holds the current state; listeners hear every
 * change on the main thread.
 */
enum class VpnState {
    CONNECTING,
    WAIT,
    AUTH,
    GET_CONFIG,
    ASSIGN_IP,
    ADD_ROUTES,
    CONNECTED,
    RECONNECTING,
    EXITING,
    RESOLVE,
    TCP_CONNECT,
    CUSTOM_AUTH_FAILED,
    CUSTOM_PREPARING,
    CUSTOM_DISCONNECTED;

    val isConnected: Boolean
        get() = this == CONNECTED

    /** Every state on the way to CONNECTED, including a reconnect. */
    val isConnecting: Boolean
        get() = when (this) {
            // Every state not listed counts as connecting, so WAIT, RECONNECTING and
            // CUSTOM_PREPARING are true while EXITING is false.
            CONNECTED, EXITING, CUSTOM_AUTH_FAILED, CUSTOM_DISCONNECTED -> false
            else -> true
        }

    companion object {
        /**
         * A listener may add or remove listeners inside its own callback: the loop goes on over
         * its snapshot, and adding one listener twice keeps a single entry.
         */
        private val listeners = CopyOnWriteArraySet<StateListener>()

        /**
         * The current state. Setting it is allowed from any thread; the listeners are called later
         * on the main thread, in the order the states were set.
         */
        @Volatile
        var state: VpnState = CUSTOM_DISCONNECTED
            set(value) {
                // The field is written before the post, so any thread reading state sees the new
                // value even before the listeners are called.
                field = value
                // The lambda captures value, not field, so each post delivers the state of its own
                // call. If AUTH and then CONNECTED are set before the main thread runs, listeners
                // still hear both.
                MainHandler.companion.instance.post {
                    for (listener in listeners) {
                        listener.onStateChanged(value)
                    }
                }
            }

        fun addListener(listener: StateListener) {
            listeners.add(listener)
        }

        fun removeListener(listener: StateListener) {
            listeners.remove(listener)
        }
    }
}
