// Stand-in for Firebase Remote Config's ConfigMetadataClient (com.google.firebase.remoteconfig.internal.ConfigMetadataClient): the settings and fetch times in SharedPreferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class ConfigMetadataClient {
    public final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences frcMetadata) {
        this.frcMetadata = frcMetadata;
    }
}
