/*
 * Holds constant integer identifiers for string resources, which are passed to Context.getString,
 * as OpenVpnApplication does for the channel name and description. The names cover the
 * notification channel text, a traffic line, one entry per connection state, and custom states for
 * preparing, disconnected and authentication failure. As compile-time constants, the values are
 * copied into every class that reads them.
 */
package vpn.service;

public final class StringRes {
    public static final int openvpn_custom_state_auth_failed = 2131820748;
    public static final int openvpn_custom_state_disconnected = 2131820749;
    public static final int openvpn_custom_state_preparing = 2131820750;
    public static final int openvpn_notification_channel_description = 2131820751;
    public static final int openvpn_notification_channel_name = 2131820752;
    public static final int openvpn_notification_traffic_text = 2131820753;
    public static final int openvpn_state_add_routes = 2131820754;
    public static final int openvpn_state_assign_ip = 2131820755;
    public static final int openvpn_state_auth = 2131820756;
    public static final int openvpn_state_connected = 2131820757;
    public static final int openvpn_state_connecting = 2131820758;
    public static final int openvpn_state_exiting = 2131820759;
    public static final int openvpn_state_get_config = 2131820760;
    public static final int openvpn_state_reconnecting = 2131820761;
    public static final int openvpn_state_resolve = 2131820762;
    public static final int openvpn_state_tcp_connect = 2131820763;
    public static final int openvpn_state_wait = 2131820764;
    public static final int status_bar_notification_info_overflow = 2131820815;
}
