package net.alrolin.management

/** What the rest of the app may ask of the running openvpn through its management channel. */
interface ManagementInterface {
    /** Tells openvpn that the device moved to another network, so that it reconnects. */
    fun networkChange()
}
