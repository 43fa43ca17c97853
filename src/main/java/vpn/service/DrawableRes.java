/*
 * Groups constant integer identifiers under drawable names so code can use them by name instead of
 * by raw number. Each one is a compile-time constant, so Java copies its value into every class
 * that reads it. A changed value only takes effect once those callers are recompiled.
 */
package vpn.service;

public final class DrawableRes {
    public static final int ic_stat_vpn_lock = 2131231019;
    public static final int notification_action_background = 2131231056;
    public static final int notification_bg = 2131231057;
    public static final int notification_bg_low = 2131231058;
    public static final int notification_bg_low_normal = 2131231059;
    public static final int notification_bg_low_pressed = 2131231060;
    public static final int notification_bg_normal = 2131231061;
    public static final int notification_bg_normal_pressed = 2131231062;
    public static final int notification_icon_background = 2131231063;
    public static final int notification_template_icon_bg = 2131231064;
    public static final int notification_template_icon_low_bg = 2131231065;
    public static final int notification_tile_bg = 2131231066;
    public static final int notify_panel_notification_icon_bg = 2131231067;
}
