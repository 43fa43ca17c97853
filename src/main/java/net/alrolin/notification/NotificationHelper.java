/*
 * Builds the single notification the VPN service shows while it runs, on the CHANNEL_ID channel.
 * Only build reads the stored context, and it passes that context straight to
 * Notification.Builder.
 */
package net.alrolin.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import vpn.service.DrawableRes;

/**
 * Builds the VPN service's ongoing notification on the channel that OpenVpnApplication creates.
 * The context is only used in build, so it may be a service that is still being constructed.
 */
public final class NotificationHelper {
    /**
     * The builder names its channel only by this id, so a channel with the same id must exist
     * before the notification is posted, or Android 8 and later will not show it.
     */
    public static final String CHANNEL_ID = "OpenVPN Notification Channel";
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    public final Notification build(CharSequence title, String text, PendingIntent contentIntent) {
        // setOngoing keeps the user from swiping the notification away. setOnlyAlertOnce means a
        // notification posted again under the same id makes no sound or vibration.
        return new Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(DrawableRes.ic_stat_vpn_lock)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build();
    }
}
