/*
 * Callback for traffic reports; register it with ByteCount.addListener.
 */
package net.alrolin.traffic

/** Hears ByteCount reports, always on the main thread. */
interface ByteCountListener {
    fun onByteCount(byteCount: ByteCount)
}
