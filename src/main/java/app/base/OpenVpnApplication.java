/*
 * Registers the notification channel for the VPN's notifications each time the process starts, but
 * only on Android O and later, where channels exist. If the NotificationManager lookup returns
 * null, the step is skipped without error.
 */
package app.base;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import vpn.service.StringRes;

public abstract class OpenVpnApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = ContextCompat.getSystemService(this, NotificationManager.class);
            if (notificationManager != null) {
                String channelName = getString(StringRes.openvpn_notification_channel_name);
                Intrinsics.checkExpressionValueIsNotNull(channelName, "getString(R.string.openv…otification_channel_name)");
                String channelDescription = getString(StringRes.openvpn_notification_channel_description);
                Intrinsics.checkExpressionValueIsNotNull(channelDescription, "getString(R.string.openv…tion_channel_description)");
                // Notifications must name this literal ID to land in this channel. Low importance
                // means the channel makes no sound. Creating a channel that already exists only
                // updates its name and description, so running this on every launch is harmless.
                NotificationChannel channel = new NotificationChannel("OpenVPN Notification Channel", channelName, NotificationManager.IMPORTANCE_LOW);
                channel.setDescription(channelDescription);
                channel.enableLights(false);
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
