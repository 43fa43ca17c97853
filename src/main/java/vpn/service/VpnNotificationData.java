/*
 * An immutable value holding a connection state, byte counts, a title and an optional
 * PendingIntent. Changes are made by copying: copy builds a new instance from all four values.
 * copy$default takes a bit mask that says which arguments to replace with the current instance's
 * fields. equals, hashCode and toString all cover the four fields.
 */
package vpn.service;

import android.app.PendingIntent;

import kotlin.jvm.internal.Intrinsics;

import net.alrolin.state.VpnState;
import net.alrolin.traffic.ByteCount;

public final class VpnNotificationData {
    public final VpnState state;
    public final ByteCount byteCount;
    public final CharSequence contentTitle;
    /**
     * This is the only field that may be null, because the constructor checks the other three.
     */
    public final PendingIntent contentIntent;

    public VpnNotificationData(
            VpnState state,
            ByteCount byteCount,
            CharSequence contentTitle,
            PendingIntent contentIntent) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(byteCount, "byteCount");
        Intrinsics.checkParameterIsNotNull(contentTitle, "contentTitle");
        this.state = state;
        this.byteCount = byteCount;
        this.contentTitle = contentTitle;
        this.contentIntent = contentIntent;
    }

    /**
     * Bits 1, 2, 4 and 8 stand for state, byteCount, contentTitle and contentIntent. A set bit
     * discards the passed argument and keeps this instance's value instead. For example, mask 13
     * (1+4+8) keeps everything except byteCount, so the copy differs only in its counts.
     */
    public static /* synthetic */ VpnNotificationData copy$default(
            VpnNotificationData vpnNotificationData,
            VpnState state,
            ByteCount byteCount,
            CharSequence contentTitle,
            PendingIntent contentIntent,
            int mask) {
        if ((mask & 1) != 0) {
            state = vpnNotificationData.state;
        }
        if ((mask & 2) != 0) {
            byteCount = vpnNotificationData.byteCount;
        }
        if ((mask & 4) != 0) {
            contentTitle = vpnNotificationData.contentTitle;
        }
        if ((mask & 8) != 0) {
            contentIntent = vpnNotificationData.contentIntent;
        }
        return vpnNotificationData.copy(state, byteCount, contentTitle, contentIntent);
    }

    /** The form OpenVpnService calls copy$default in. */
    public static VpnNotificationData copy(
            VpnNotificationData vpnNotificationData,
            VpnState state,
            ByteCount byteCount,
            CharSequence contentTitle,
            PendingIntent contentIntent,
            int mask) {
        return copy$default(vpnNotificationData, state, byteCount, contentTitle, contentIntent, mask);
    }

    public final VpnNotificationData copy(
            VpnState state,
            ByteCount byteCount,
            CharSequence contentTitle,
            PendingIntent contentIntent) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(byteCount, "byteCount");
        Intrinsics.checkParameterIsNotNull(contentTitle, "contentTitle");
        return new VpnNotificationData(state, byteCount, contentTitle, contentIntent);
    }

    /**
     * Mask 15 sets all four bits, so every field takes its default value.
     */
    public VpnNotificationData() {
        this(null, null, null, null, 15);
    }

    /**
     * Here a set bit picks a default instead of the argument: CUSTOM_DISCONNECTED, a new
     * ByteCount(0, 0, 3), an empty title or a null intent. copy$default reads the same mask
     * differently, with a set bit picking the existing field.
     */
    public VpnNotificationData(
            VpnState state,
            ByteCount byteCount,
            CharSequence contentTitle,
            PendingIntent contentIntent,
            int mask) {
        this(
                (mask & 1) != 0 ? VpnState.CUSTOM_DISCONNECTED : state,
                (mask & 2) != 0 ? new ByteCount(0L, 0L, 3) : byteCount,
                (mask & 4) != 0 ? "" : contentTitle,
                (mask & 8) != 0 ? null : contentIntent
        );
    }

    @Override
    public boolean equals(final Object other) {
        // An identical reference returns true at once. Otherwise the other object must be a
        // VpnNotificationData whose four fields all match under areEqual, which counts two nulls
        // as equal.
        if (this != other) {
            if (other instanceof VpnNotificationData) {
                final VpnNotificationData vpnNotificationData = (VpnNotificationData)other;
                if (Intrinsics.areEqual(this.state, vpnNotificationData.state) && Intrinsics.areEqual(this.byteCount, vpnNotificationData.byteCount) && Intrinsics.areEqual(this.contentTitle, vpnNotificationData.contentTitle) && Intrinsics.areEqual(this.contentIntent, vpnNotificationData.contentIntent)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final VpnState state = this.state;
        int intentHash = 0;
        // Folds the fields in declaration order with multiplier 31, counting null as 0. Only
        // contentIntent can actually be null, since the constructor rejects null for the other
        // three.
        final int stateTerm = ((state != null) ? state.hashCode() : 0) * 31;
        final ByteCount byteCount = this.byteCount;
        final int countTerm = ((byteCount != null) ? byteCount.hashCode() : 0) + stateTerm;
        final CharSequence contentTitle = this.contentTitle;
        final int titleHash = (contentTitle != null) ? contentTitle.hashCode() : 0;
        final PendingIntent contentIntent = this.contentIntent;
        if (contentIntent != null) {
            intentHash = contentIntent.hashCode();
        }
        return (countTerm * 31 + titleHash) * 31 + intentHash;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("NotificationData(state=");
        sb.append(this.state);
        sb.append(", byteCount=");
        sb.append(this.byteCount);
        sb.append(", contentTitle=");
        sb.append(this.contentTitle);
        sb.append(", contentIntent=");
        sb.append(this.contentIntent);
        sb.append(")");
        return sb.toString();
    }
}
