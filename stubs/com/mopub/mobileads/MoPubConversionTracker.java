// Stand-in for com.mopub.mobileads.MoPubConversionTracker: marks the app open as tracked once, as MoPub does, without any network.
package com.mopub.mobileads;

import android.content.Context;
import android.content.SharedPreferences;

public class MoPubConversionTracker {
    private final Context context;

    public MoPubConversionTracker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void reportAppOpen() {
        final SharedPreferences preferences = context.getSharedPreferences("mopubSettings", Context.MODE_PRIVATE);
        final String key = context.getPackageName() + " tracked";
        if (!preferences.getBoolean(key, false)) {
            preferences.edit().putBoolean(key, true).apply();
        }
    }
}
