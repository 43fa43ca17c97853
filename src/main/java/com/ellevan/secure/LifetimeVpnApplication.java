/*
 * Sets up the app process after the base application's own onCreate: outside the Audience Network
 * ads process it registers a MoPub initializer for activity lifecycle events and gives
 * ConnectedFragment an AppConfig built from StringDecoder entries 0, 1 and 2.
 */
package com.ellevan.secure;

import com.facebook.ads.AudienceNetworkAds;
import com.ellevan.secure.ui.connected.ConnectedFragment;

import app.startup.BaseVpnApplication;
import app.startup.MoPubInitializer;
import app.vpn.core.config.AppConfig;

import app.strings.StringDecoder;

public final class LifetimeVpnApplication extends BaseVpnApplication {

    @Override
    public void onCreate() {

        super.onCreate();

        // The Audience Network ads process needs no app setup
        if (AudienceNetworkAds.isInAdsProcess(this)) {

            return;
        }

        registerActivityLifecycleCallbacks(new MoPubInitializer(this, this));

        ConnectedFragment.Companion.setConfig(
                new AppConfig(StringDecoder.decode(0), StringDecoder.decode(1), StringDecoder.decode(2)));
    }
}
