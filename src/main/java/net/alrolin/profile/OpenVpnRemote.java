/*
 * Holds a host and port pair and moves it through a Parcel inside OpenVpnProfile, writing host as
 * a string and then port as an int.
 */
package net.alrolin.profile;

import android.os.Parcel;
import android.os.Parcelable;

/** The server a profile's traffic finally goes to when the config points at a local tunnel. */
public final class OpenVpnRemote implements Parcelable {
    public static final Creator<OpenVpnRemote> CREATOR = new Creator<OpenVpnRemote>() {
        @Override public OpenVpnRemote createFromParcel(Parcel in) {
            // Must read the string before the int to match writeToParcel. The port comes back
            // exactly as written, with no range check.
            return new OpenVpnRemote(in.readString(), in.readInt());
        }

        @Override public OpenVpnRemote[] newArray(int size) {
            return new OpenVpnRemote[size];
        }
    };

    public final String host;
    public final int port;

    public OpenVpnRemote(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(host);
        dest.writeInt(port);
    }
}
