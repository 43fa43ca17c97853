/*
 * Runs one management session per openvpn start. open binds the socket and starts a reader thread,
 * and openvpn connects to it once. The reader answers the hold and password prompts and publishes
 * state and traffic. Other threads call stop and networkChange while the reader runs, all writes
 * go through send, and close ends the session and removes the socket file. A client serves one
 * session only, since its server channel closes after the first connection.
 */
package vpn.core.management

import android.content.Context
import android.util.Log
import net.alrolin.core.OpenVpnService
import net.alrolin.log.VpnLog
import net.alrolin.management.ManagementInterface
import net.alrolin.profile.OpenVpnProfile
import net.alrolin.state.VpnState
import net.alrolin.traffic.ByteCount
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import java.nio.file.Files

/**
 * The app side of openvpn's management interface. The config makes openvpn connect to the unix
 * socket this client listens on (management-client) and wait until the client releases its hold.
 * The client answers the password query with the profile's username and password, and turns the
 * >STATE and >BYTECOUNT notifications into VpnState and ByteCount updates.
 */
class ManagementClient(
    private val service: OpenVpnService,
    private val profile: OpenVpnProfile
) : ManagementInterface {
    /**
     * The same context always gives the same path, so each new session reuses the previous one's
     * file name.
     */
    private val socketFile = File(getSocketPath(service))
    private var server: ServerSocketChannel? = null
    /**
     * Volatile because the reader thread sets it while the handler thread reads it in stop and
     * send.
     */
    @Volatile
    private var channel: SocketChannel? = null
    /**
     * Set by close so the reader can tell a deliberate close from a failure.
     */
    @Volatile
    private var closed = false

    /** Starts listening on the socket path. openvpn must be started after this returns. */
    @Throws(IOException::class)
    fun open() {
        // A file left at the path from an earlier session would make bind fail, so it is deleted
        // first.
        Files.deleteIfExists(socketFile.toPath())
        val server = ServerSocketChannel.open(StandardProtocolFamily.UNIX)
        server.bind(UnixDomainSocketAddress.of(socketFile.toPath()))
        this.server = server
        // accept blocks, so the reader runs on its own thread and open returns at once.
        Thread({ run(server) }, "OpenVpnManagement").start()
    }

    /** Asks openvpn to exit. Returns false when openvpn is not connected to the socket. */
    fun stop(): Boolean {
        // A null channel means openvpn never connected, so there is no one to send a signal to.
        if (channel == null) {
            return false
        }
        return try {
            send("signal SIGTERM")
            true
        } catch (e: IOException) {
            false
        }
    }

    fun close() {
        // Set before the channels close: the reader's read or accept then fails with an
        // IOException, and this flag keeps that failure out of the log.
        closed = true
        try {
            server?.close()
            channel?.close()
        } catch (ignored: IOException) {
        }
        // Deleting the file makes sure no later connect can reach this client.
        socketFile.delete()
    }

    override fun networkChange() {
        try {
            send("network-change")
        } catch (e: IOException) {
            VpnLog.error(e, null)
        }
    }

    private fun run(server: ServerSocketChannel) {
        try {
            // Waits for openvpn's single connection; closing the server in close ends this wait
            // with an exception.
            val channel = server.accept()
            this.channel = channel
            // The listener is closed and its file removed right after the first client, so no
            // second process can attach.
            server.close()
            socketFile.delete()
            VpnLog.debug("M: connected")
            service.startManagement(this)
            // Lines are read straight from the channel: a stream over it would block the writes
            // while a read waits.
            val buffer = ByteBuffer.allocate(4096)
            val line = ByteArrayOutputStream()
            // read returns -1 when openvpn closes its end, which ends the loop. Bytes gather in
            // line and are decoded only at '\n', so a UTF-8 character split across two reads still
            // decodes whole.
            while (channel.read(buffer) >= 0) {
                buffer.flip()
                while (buffer.hasRemaining()) {
                    val next = buffer.get().toInt()
                    if (next == '\n'.code) {
                        // Lines ending in "\r\n" lose the '\r' here, so the prefix and field
                        // checks below see clean text.
                        processLine(line.toString(Charsets.UTF_8.name()).trimEnd('\r'))
                        line.reset()
                    } else {
                        line.write(next)
                    }
                }
                buffer.clear()
            }
            VpnLog.debug("M: disconnected")
        } catch (e: IOException) {
            if (!closed) {
                VpnLog.error(e, null)
            }
        } finally {
            channel?.let {
                try {
                    it.close()
                } catch (ignored: IOException) {
                }
            }
        }
    }

    private fun processLine(line: String) {
        when {
            line.startsWith(">HOLD:") -> {
                // openvpn waits at the hold until released. Before releasing it, state on turns on
                // the >STATE notifications and bytecount 2 asks for a >BYTECOUNT line every two
                // seconds, so no early state is missed.
                send("state on")
                send("bytecount 2")
                send("hold release")
            }
            line.startsWith(">PASSWORD:Need 'Auth'") -> {
                // quote escapes backslashes before quotes, so the escapes it adds are not doubled:
                // a"b\c is sent as "a\"b\\c", and a null username becomes "".
                send("username \"Auth\" " + quote(profile.username))
                send("password \"Auth\" " + quote(profile.password))
            }
            line.startsWith(">PASSWORD:Verification Failed") ->
                VpnState.state = VpnState.CUSTOM_AUTH_FAILED
            line.startsWith(">STATE:") -> {
                // >STATE:time,NAME,description,...
                val name = line.substring(7).split(',').getOrNull(1)
                // openvpn's AUTH_FAILED has no enum constant of its own, so it maps to the app's
                // CUSTOM_AUTH_FAILED.
                val state = if (name == "AUTH_FAILED") {
                    VpnState.CUSTOM_AUTH_FAILED
                } else {
                    // Only openvpn's own names are matched, so a line naming a CUSTOM_ state is
                    // ignored, and so is an unknown name.
                    VpnState.values().firstOrNull { it.name == name && !it.name.startsWith("CUSTOM_") }
                }
                if (state != null) {
                    VpnState.state = state
                }
            }
            line.startsWith(">BYTECOUNT:") -> {
                // >BYTECOUNT:received,sent
                val counts = line.substring(11).split(',')
                // Example: ">BYTECOUNT:100,200" gives rx 100 and tx 200. A missing or non-numeric
                // field drops the whole report.
                val rx = counts.getOrNull(0)?.toLongOrNull()
                val tx = counts.getOrNull(1)?.toLongOrNull()
                if (rx != null && tx != null) {
                    ByteCount.update(ByteCount(rx, tx))
                }
            }
            // Only the text after ">FATAL:" is logged, at error level.
            line.startsWith(">FATAL:") -> VpnLog.log(Log.ERROR, line.substring(7))
            else -> VpnLog.debug("M: $line")
        }
    }

    @Throws(IOException::class)
    private fun send(command: String) {
        // Read once, so a concurrent close cannot switch the channel halfway through a write. When
        // there is no channel, callers get an IOException: stop turns it into false and
        // networkChange logs it.
        val channel = this.channel ?: throw IOException("management not connected")
        val buffer = ByteBuffer.wrap((command + "\n").toByteArray(Charsets.UTF_8))
        // Locking keeps commands from the reader, the handler thread and networkChange from mixing
        // bytes. The loop covers a write that takes only part of the buffer.
        synchronized(this) {
            while (buffer.hasRemaining()) {
                channel.write(buffer)
            }
        }
    }

    /** A quoted argument as openvpn's command parser reads it. */
    private fun quote(value: String?): String =
        "\"" + value.orEmpty().replace("\\", "\\\\").replace("\"", "\\\"") + "\""

    /**
     * Integer.toHexString prints the hash as unsigned hex of at most 8 digits, so the name has at
     * most 13 characters and the path stays short for any cache dir.
     */
    companion object {
        /**
         * A socket path may hold 107 bytes. java.io.tmpdir is the app's cache dir on Android and a
         * short shared dir elsewhere, so the name carries the cache dir's hash to stay the app's own.
         */
        fun getSocketPath(context: Context): String =
            File(
                System.getProperty("java.io.tmpdir"),
                "mgmt-" + Integer.toHexString(context.cacheDir.absolutePath.hashCode())
            ).absolutePath
    }
}
