package app.remote;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.alrolin.profile.OpenVpnProfile;
import net.alrolin.profile.OpenVpnRemote;

import app.data.Server;
import app.strings.StringDecoder;
import org.jetbrains.anko.AnkoLogger;

/**
 * Builds an OpenVpnProfile for a server from the features enabled in VpnConfig and values stored
 * in default shared preferences.
 */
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
            o.v.c.i_2.a(contextName);
            throw null;
        }
        String serverName = StringDecoder.decodeString(8);
        if (server == null) {
            o.v.c.i_2.a(serverName);
            throw null;
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        o.v.c.i_2.a(defaultSharedPreferences, StringDecoder.decodeString(9));
        VpnConfig vpnConfig = VpnConfig.Companion.fromContext(context);
        String config;
        // STUNNEL takes priority over GENERAL. With neither feature set, no profile can be built
        // and a RuntimeException is thrown. In STUNNEL mode the config points at a fixed port,
        // 8443, and the server's host and port go into OpenVpnRemote instead.
        if (vpnConfig.features.contains(VpnConfig.Feature.STUNNEL)) {
            config = buildRemote(StringDecoder.decodeString(26), 8443);
        } else if (vpnConfig.features.contains(VpnConfig.Feature.GENERAL)) {
            config = buildRemoteLine(server.getHost(), vpnConfig.getPort(), vpnConfig.protocol) + StringDecoder.decodeString(22) + StringDecoder.decodeString(23);
        } else {
            throw new RuntimeException(StringDecoder.decodeString(10));
        }
        // Optional sections are appended in a fixed order: XOR, then TLS_AUTH, then TLS_CRYPT.
        // Each one depends only on its own feature flag.
        if (vpnConfig.features.contains(VpnConfig.Feature.XOR)) {
            config = g.c.b.a.a.a(config).append(StringDecoder.decodeString(32)).append(ViewUtils.readPreferenceDefault(defaultSharedPreferences, StringDecoder.decodeString(11), (String) null, 2)).append(StringDecoder.decodeString(33)).toString();
        }
        if (vpnConfig.features.contains(VpnConfig.Feature.TLS_AUTH)) {
            // buildInlineBlock throws when the stored value is null. Enabling TLS_AUTH or
            // TLS_CRYPT therefore requires the matching preference to be present.
            config = g.c.b.a.a.a(config).append(buildInlineBlock(StringDecoder.decodeString(12), ViewUtils.readPreferenceDefault(defaultSharedPreferences, StringDecoder.decodeString(13), (String) null, 2))).toString();
        }
        if (vpnConfig.features.contains(VpnConfig.Feature.TLS_CRYPT)) {
            config = g.c.b.a.a.a(config).append(buildInlineBlock(StringDecoder.decodeString(14), ViewUtils.readPreferenceDefault(defaultSharedPreferences, StringDecoder.decodeString(15), (String) null, 2))).toString();
        }
        OpenVpnRemote openVpnRemote = vpnConfig.features.contains(VpnConfig.Feature.STUNNEL) ? new OpenVpnRemote(server.getHost(), vpnConfig.getPort()) : null;
        // Intent for the app's own launch activity, with request code 0 and no flags.
        PendingIntent activity = PendingIntent.getActivity(context, 0, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), 0);
        String name = server.getName();
        SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(context);
        o.v.c.i_2.a(defaultSharedPreferences2, StringDecoder.decodeString(16));
        String firstValue = ViewUtils.readPreference(defaultSharedPreferences2, StringDecoder.decodeString(17), StringDecoder.decodeString(18));
        SharedPreferences defaultSharedPreferences3 = PreferenceManager.getDefaultSharedPreferences(context);
        o.v.c.i_2.a(defaultSharedPreferences3, StringDecoder.decodeString(19));
        String secondValue = ViewUtils.readPreference(defaultSharedPreferences3, StringDecoder.decodeString(20), StringDecoder.decodeString(21));
        return new OpenVpnProfile(name, firstValue, secondValue, config, openVpnRemote, activity);
    }

    /**
     * Same as buildRemoteLine but with a fixed protocol and extra trailing text.
     */
    public final String buildRemote(String str, int i) {
        return buildRemoteLine(str, i, StringDecoder.decodeString(24)) + StringDecoder.decodeString(25);
    }

    public final String buildRemoteLine(String str, int i, String str2) {
        return StringDecoder.decodeString(27) + str2 + StringDecoder.decodeString(28) + str + ' ' + i + StringDecoder.decodeString(29) + StringDecoder.decodeString(30) + StringDecoder.decodeString(31);
    }

    /**
     * The opening and closing text both embed the block name. A null value throws instead of
     * producing an empty block.
     */
    public final String buildInlineBlock(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decodeString(34));
        sb.append(str);
        sb.append(StringDecoder.decodeString(35));
        if (str2 != null) {
            sb.append(o.a0.d.d(str2).toString());
            sb.append(StringDecoder.decodeString(37));
            sb.append(str);
            sb.append(StringDecoder.decodeString(38));
            return sb.toString();
        }
        throw new o.l_2(StringDecoder.decodeString(36));
    }
}
