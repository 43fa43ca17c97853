/*
 * Assembles an OpenVpnProfile for one server from the VpnConfig feature set and from values kept
 * in the default SharedPreferences. The config text starts with a remote line. With STUNNEL, that
 * line points at a fixed decoded host on port 8443, and the server's real host and port travel
 * separately in an OpenVpnRemote. With GENERAL, the line names the server host, the configured
 * port and the protocol directly. XOR, TLS_AUTH and TLS_CRYPT then each add preference-derived
 * text, in that order, and the profile also carries the server name, the stored username and
 * password, and an intent for the app's launch activity.
 */
package app.remote;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.alrolin.profile.OpenVpnProfile;
import net.alrolin.profile.OpenVpnRemote;

import app.data.Server;
import app.strings.StringDecoder;
import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.anko.AnkoLogger;

public final class OpenVpnProfileFactory implements AnkoLogger {
    public static final OpenVpnProfileFactory INSTANCE;

    static {
        StringDecoder.decodeString(39);
        StringDecoder.decodeString(40);
        StringDecoder.decodeString(41);
        StringDecoder.decodeString(42);
        StringDecoder.decodeString(43);
        INSTANCE = new OpenVpnProfileFactory();
    }

    public final OpenVpnProfile buildProfile(Context context, Server server) {
        String contextName = StringDecoder.decodeString(7);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, contextName);
            throw null;
        }
        String serverName = StringDecoder.decodeString(8);
        if (server == null) {
            Intrinsics.checkNotNullParameter(null, serverName);
            throw null;
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, StringDecoder.decodeString(9));
        VpnConfig vpnConfig = VpnConfig.Companion.fromContext(context);
        String config;
        // STUNNEL is tested first, so a config holding both STUNNEL and GENERAL takes the STUNNEL
        // branch. A config holding neither fails with a RuntimeException, and no profile is built.
        if (vpnConfig.features.contains(VpnConfig.Feature.STUNNEL)) {
            config = buildRemote(StringDecoder.decodeString(26), 8443);
        } else if (vpnConfig.features.contains(VpnConfig.Feature.GENERAL)) {
            config = buildRemoteLine(server.getHost(), vpnConfig.getPort(), vpnConfig.protocol) + StringDecoder.decodeString(22) + StringDecoder.decodeString(23);
        } else {
            throw new RuntimeException(StringDecoder.decodeString(10));
        }
        if (vpnConfig.features.contains(VpnConfig.Feature.XOR)) {
            // The preference value is appended between two decoded pieces. The three feature
            // checks are independent, so any mix of XOR, TLS_AUTH and TLS_CRYPT stacks onto the
            // same text.
            config = g.c.b.a.a.a(config).append(StringDecoder.decodeString(32)).append(ViewUtils.readPreferenceDefault(defaultSharedPreferences, StringDecoder.decodeString(11), (String) null, 2)).append(StringDecoder.decodeString(33)).toString();
        }
        if (vpnConfig.features.contains(VpnConfig.Feature.TLS_AUTH)) {
            // buildInlineBlock throws TypeCastException when the value it receives is null, so an
            // enabled TLS feature without a stored value stops the build here.
            config = g.c.b.a.a.a(config).append(buildInlineBlock(StringDecoder.decodeString(12), ViewUtils.readPreferenceDefault(defaultSharedPreferences, StringDecoder.decodeString(13), (String) null, 2))).toString();
        }
        if (vpnConfig.features.contains(VpnConfig.Feature.TLS_CRYPT)) {
            config = g.c.b.a.a.a(config).append(buildInlineBlock(StringDecoder.decodeString(14), ViewUtils.readPreferenceDefault(defaultSharedPreferences, StringDecoder.decodeString(15), (String) null, 2))).toString();
        }
        // Set only for STUNNEL, where the config text does not carry the server's own address; for
        // GENERAL it stays null.
        OpenVpnRemote openVpnRemote = vpnConfig.features.contains(VpnConfig.Feature.STUNNEL) ? new OpenVpnRemote(server.getHost(), vpnConfig.getPort()) : null;
        // Uses request code 0 and flags 0, wrapping the package's launch intent, so it starts the
        // app's launcher entry.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), 0);
        String name = server.getName();
        SharedPreferences usernamePreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(usernamePreferences, StringDecoder.decodeString(16));
        String username = ViewUtils.readPreference(usernamePreferences, StringDecoder.decodeString(17), StringDecoder.decodeString(18));
        SharedPreferences passwordPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(passwordPreferences, StringDecoder.decodeString(19));
        String password = ViewUtils.readPreference(passwordPreferences, StringDecoder.decodeString(20), StringDecoder.decodeString(21));
        return new OpenVpnProfile(name, username, password, config, openVpnRemote, contentIntent);
    }

    public final String buildRemote(String host, int port) {
        // Same line as buildRemoteLine but with a fixed decoded protocol, followed by one more
        // decoded piece.
        return buildRemoteLine(host, port, StringDecoder.decodeString(24)) + StringDecoder.decodeString(25);
    }

    public final String buildRemoteLine(String host, int port, String protocol) {
        // Example: host "h", port 1194 and protocol p produce a decoded piece, then p, then
        // another piece, then "h 1194" with a literal space, then three more decoded pieces.
        return StringDecoder.decodeString(27) + protocol + StringDecoder.decodeString(28) + host + ' ' + port + StringDecoder.decodeString(29) + StringDecoder.decodeString(30) + StringDecoder.decodeString(31);
    }

    public final String buildInlineBlock(String blockName, String value) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeString(34));
        sb.append(blockName);
        sb.append(StringDecoder.decodeString(35));
        // The value is trimmed before insertion, so surrounding whitespace in the stored
        // preference never reaches the config. blockName is written both before and after it.
        if (value != null) {
            sb.append(StringsKt.trim(value).toString());
            sb.append(StringDecoder.decodeString(37));
            sb.append(blockName);
            sb.append(StringDecoder.decodeString(38));
            return sb.toString();
        }
        throw new TypeCastException(StringDecoder.decodeString(36));
    }
}
