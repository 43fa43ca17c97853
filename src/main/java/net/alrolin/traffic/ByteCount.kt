/*
 * Carries one traffic report as an immutable pair of totals and hands it to registered listeners.
 * The mask constructor zeroes chosen totals: mask 3 gives ByteCount(0, 0), and mask 2 with rx 5
 * gives ByteCount(5, 0). Being a data class, two reports with equal totals compare equal.
 */
package net.alrolin.traffic

import vpn.service.MainHandler
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Bytes received (rx) and sent (tx) through the tunnel, as openvpn reports them in its >BYTECOUNT
 * lines. The Companion passes each report to its listeners on the main thread.
 */
data class ByteCount(val rx: Long, val tx: Long) {

    /** Each set bit in mask takes 0 instead of the argument: 1 is rx, 2 is tx. */
    constructor(rx: Long, tx: Long, mask: Int) : this(
        if (mask and 1 != 0) 0L else rx,
        if (mask and 2 != 0) 0L else tx
    )

    companion object {
        // A copy-on-write set, so listeners may be added or removed from any thread, even during
        // delivery, and duplicates are kept once.
        private val listeners = CopyOnWriteArraySet<ByteCountListener>()

        fun addListener(listener: ByteCountListener) {
            listeners.add(listener)
        }

        fun removeListener(listener: ByteCountListener) {
            listeners.remove(listener)
        }

        /** Reports a new count; may be called from any thread. */
        fun update(byteCount: ByteCount) {
            // The same immutable object goes to every listener, so sharing it among them is fine.
            MainHandler.companion.instance.post {
                for (listener in listeners) {
                    listener.onByteCount(byteCount)
                }
            }
        }
    }
}
