// Stand-in for the MoPub SDK class common.SdkConfiguration: the start-up settings.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.HashMap;
import java.util.Map;

public class SdkConfiguration {

    private final String adUnitId;

    SdkConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static class Builder {
        private final String adUnitId;
        private final Map<String, Map<String, String>> mediatedNetworkConfigurations = new HashMap<>();
        private MoPubLog.LogLevel logLevel;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder withMediatedNetworkConfiguration(String adapterConfigurationClassName, Map<String, String> configuration) {
            mediatedNetworkConfigurations.put(adapterConfigurationClassName, configuration);
            return this;
        }

        /**
         * Only the ad unit id is carried over; log level and mediated network settings are
         * dropped, unlike the real SDK.
         */
        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId);
        }
    }
}
