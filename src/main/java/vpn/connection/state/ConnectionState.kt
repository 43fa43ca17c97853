/*
 * Aliases only: code written with these names compiles to VpnState and StateListener.
 */
package vpn.connection.state

/** The activity's names for the VPN state and its listener: the same enum and interface. */
typealias ConnectionState = net.alrolin.state.VpnState

typealias ConnectionStateListener = net.alrolin.state.StateListener
