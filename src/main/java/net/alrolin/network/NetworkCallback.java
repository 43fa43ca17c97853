/*
 * register stores the management channel and registers this object as the default-network callback
 * once per instance; the ConnectivityManager is looked up lazily, on the first register. The
 * system then calls onAvailable for the current default network and for each later one.
 * onAvailable compares each network with the last one seen to decide whether to tell openvpn. A
 * later register call still swaps in a new management channel without registering again.
 */
package net.alrolin.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import net.alrolin.management.ManagementInterface;

/**
 * Follows the device's default network while a session runs and tells openvpn, through the
 * management channel, when it moves to another network. OpenVpnService.stopVpn unregisters it.
 */
public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    public static final KProperty[] delegatedProperties;
    public final Lazy connectivityManagerDelegate;
    public boolean registered;
    public ManagementInterface management;
    public Network network;

    static {
        PropertyReference1Impl connectivityManagerProperty = new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(NetworkCallback.class), "connectivityManager",
            "getConnectivityManager()Landroid/net/ConnectivityManager;");
        Reflection.property1(connectivityManagerProperty);
        delegatedProperties = new KProperty[] {connectivityManagerProperty};
    }

    public NetworkCallback(Context context) {
        // The lookup is deferred until the first register, and the lambda keeps the given context
        // until then.
        connectivityManagerDelegate =
            LazyKt.lazy(() -> context.getSystemService(ConnectivityManager.class));
    }

    public final void register(ManagementInterface management) {
        this.management = management;
        ConnectivityManager connectivityManager =
            (ConnectivityManager) connectivityManagerDelegate.getValue();
        // When no ConnectivityManager is found, registered stays false, so a later register tries
        // again.
        if (!registered && connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(this);
            registered = true;
        }
    }

    /** The first network is the one the session starts on; only a later, different one counts. */
    @Override public void onAvailable(Network network) {
        Network previous = this.network;
        this.network = network;
        ManagementInterface management = this.management;
        // Example: the first network, A, is only recorded. Moving from A to B calls networkChange,
        // while A again after A does not. With no management set, the network is still recorded
        // but nothing is told.
        if (previous != null && !previous.equals(network) && management != null) {
            management.networkChange();
        }
    }
}
