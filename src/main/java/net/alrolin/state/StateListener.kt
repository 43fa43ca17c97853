/*
 * Callback for connection state changes; register it with VpnState.addListener.
 */
package net.alrolin.state

/** Hears VpnState changes, always on the main thread. */
interface StateListener {
    fun onStateChanged(state: VpnState)
}
