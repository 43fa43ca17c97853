/*
 * Carries one connection's settings into the service as a Parcel: writeToParcel flattens the
 * fields and CREATOR rebuilds them in the same order. All fields are final and set only by the
 * constructor, so a profile never changes after it is made.
 */
package net.alrolin.profile;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What OpenVpnService needs to connect: the notification title, the credentials openvpn asks for,
 * the config text, an optional final remote and the intent the notification opens. It travels in
 * the start intent, so it is Parcelable.
 */
public final class OpenVpnProfile implements Parcelable {
    /**
     * Reads four strings (title, username, password, content), then remote, then contentIntent,
     * exactly as writeToParcel writes them. Reordering either side alone would shift every later
     * field into the wrong slot. Each nested Parcelable is read with its own class loader so the
     * framework can find its CREATOR.
     */
    public static final Creator<OpenVpnProfile> CREATOR = new Creator<OpenVpnProfile>() {
        @Override public OpenVpnProfile createFromParcel(Parcel in) {
            return new OpenVpnProfile(in.readString(), in.readString(), in.readString(),
                in.readString(), in.readParcelable(OpenVpnRemote.class.getClassLoader()),
                in.readParcelable(PendingIntent.class.getClassLoader()));
        }

        @Override public OpenVpnProfile[] newArray(int size) {
            return new OpenVpnProfile[size];
        }
    };

    public final String title;
    public final String username;
    public final String password;
    public final String content;
    public final OpenVpnRemote remote;
    public final PendingIntent contentIntent;

    public OpenVpnProfile(String title, String username, String password, String content,
        OpenVpnRemote remote, PendingIntent contentIntent) {
        this.title = title;
        this.username = username;
        this.password = password;
        this.content = content;
        this.remote = remote;
        this.contentIntent = contentIntent;
    }

    public final String getTitle() {
        return title;
    }

    public final PendingIntent getContentIntent() {
        return contentIntent;
    }

    @Override public int describeContents() {
        // Zero: the profile does not mark itself as holding file descriptors.
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(content);
        // writeParcelable writes a null marker when there is no remote, and readParcelable turns
        // that marker back into null. So a profile without a final remote survives the trip.
        dest.writeParcelable(remote, flags);
        dest.writeParcelable(contentIntent, flags);
    }
}
