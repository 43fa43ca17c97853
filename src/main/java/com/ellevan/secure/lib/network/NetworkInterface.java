/*
 * Immutable holder for one network interface's name, address and netmask, all kept as strings and
 * all required to be non-null. @Keep stops code shrinking from removing or renaming the class, and
 * toString renders the three fields in order.
 */
package com.ellevan.secure.lib.network;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class NetworkInterface {
    public final String name;
    public final String address;
    public final String netmask;

    /**
     * Fields are checked in parameter order, so when several are null only the first of name,
     * address, netmask is reported through checkNotNullParameter.
     */
    public NetworkInterface(String name, String address, String netmask) {
        if (name != null) {
            if (address != null) {
                if (netmask != null) {
                    this.name = name;
                    this.address = address;
                    this.netmask = netmask;
                    return;
                }
                Intrinsics.checkNotNullParameter(null, "netmask");
                throw null;
            }
            Intrinsics.checkNotNullParameter(null, "address");
            throw null;
        }
        Intrinsics.checkNotNullParameter(null, "name");
        throw null;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNetmask() {
        return this.netmask;
    }

    /**
     * For name a, address b and netmask c this yields NetworkInterface(name=a, address=b,
     * netmask=c).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("NetworkInterface(name=");
        sb.append(this.name);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", netmask=");
        sb.append(this.netmask);
        sb.append(')');
        return sb.toString();
    }
}
