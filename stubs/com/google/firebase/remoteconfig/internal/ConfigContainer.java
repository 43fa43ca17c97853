// Stand-in for Firebase Remote Config's ConfigContainer (com.google.firebase.remoteconfig.internal.ConfigContainer) and its builder.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only the configs and fetch time; Firebase's container also carries A/B experiment data.
 */
public class ConfigContainer {
    /** The configs, key to string value. */
    public final JSONObject configsJson;
    /** Fetch time; defaults have time 0. */
    public final Date fetchTime;

    private ConfigContainer(JSONObject configsJson, Date fetchTime) {
        this.configsJson = configsJson;
        this.fetchTime = fetchTime;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public JSONObject builderConfigsJson = new JSONObject();
        public Date builderFetchTime = new Date(0L);

        /** Copies the configs, as Firebase does. */
        public ConfigContainer build() throws JSONException {
            return new ConfigContainer(new JSONObject(this.builderConfigsJson.toString()), this.builderFetchTime);
        }
    }
}
