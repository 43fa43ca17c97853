/*
 * Reads the account's VPN settings back from the default shared preferences into an immutable
 * VpnConfig. fromContext looks up three string entries under keys that StringDecoder supplies,
 * parses the feature list leniently, and falls back to a fixed protocol and port when an entry is
 * missing or unreadable.
 */
package app.remote

import android.content.Context
import android.preference.PreferenceManager
import app.strings.StringDecoder

/**
 * The server-side VPN settings for this account: which config features to build, the protocol and
 * the port. RemoteConfig.fetchConfig stores them as three strings in the default shared
 * preferences; fromContext reads them back under the same keys.
 */
class VpnConfig(
    @JvmField val features: Set<Feature>,
    @JvmField val protocol: String,
    val port: Int
) {
    enum class Feature { GENERAL, STUNNEL, XOR, TLS_AUTH, TLS_CRYPT }

    companion object {
        /**
         * Feature names are matched ignoring case, unknown names are dropped and duplicates
         * collapse in the set, so "xor,XOR,foo" gives {XOR}; with no stored value the set is
         * empty.
         */
        fun fromContext(context: Context): VpnConfig {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            // The feature names may come as a list in any separator ("general,xor", a JSON array).
            val features = preferences.getString(StringDecoder.decodeString(154), null).orEmpty()
                .split(Regex("[^A-Za-z_]+"))
                .mapNotNull { name -> Feature.values().firstOrNull { it.name.equals(name, true) } }
                .toSet()
            // Without stored values these are openvpn's own defaults.
            val protocol = preferences.getString(StringDecoder.decodeString(156), null) ?: "udp"
            // A stored port that is not a whole number after trimming, such as "abc", falls back
            // to 1194 as a missing one does; " 443 " becomes 443.
            val port = preferences.getString(StringDecoder.decodeString(158), null)?.trim()?.toIntOrNull() ?: 1194
            return VpnConfig(features, protocol, port)
        }
    }
}
