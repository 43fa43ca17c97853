// Stand-in for com.mopub.common.SdkConfiguration and its builder: keeps what it is given.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.HashMap;
import java.util.Map;

public class SdkConfiguration {
    private final String adUnitId;
    private final boolean legitimateInterestAllowed;
    private final Map<String, Map<String, String>> mediatedNetworkConfigurations;
    private final MediationSettings[] mediationSettings;
    private final MoPubLog.LogLevel logLevel;

    private SdkConfiguration(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.legitimateInterestAllowed = builder.legitimateInterestAllowed;
        this.mediatedNetworkConfigurations = new HashMap<>(builder.mediatedNetworkConfigurations);
        this.mediationSettings = builder.mediationSettings;
        this.logLevel = builder.logLevel;
    }

    public MediationSettings[] getMediationSettings() {
        return mediationSettings.clone();
    }

    public static class Builder {
        private final String adUnitId;
        private boolean legitimateInterestAllowed;
        private final Map<String, Map<String, String>> mediatedNetworkConfigurations = new HashMap<>();
        /**
         * No builder method sets this here, so getMediationSettings always returns an empty array;
         * MoPub's builder has withMediationSettings.
         */
        private MediationSettings[] mediationSettings = new MediationSettings[0];
        private MoPubLog.LogLevel logLevel = MoPubLog.LogLevel.NONE;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            this.legitimateInterestAllowed = allowed;
            return this;
        }

        public Builder withMediatedNetworkConfiguration(String adapterClassName, Map<String, String> configuration) {
            mediatedNetworkConfigurations.put(adapterClassName, configuration);
            return this;
        }

        public Builder withLogLevel(MoPubLog.LogLevel level) {
            this.logLevel = level;
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
