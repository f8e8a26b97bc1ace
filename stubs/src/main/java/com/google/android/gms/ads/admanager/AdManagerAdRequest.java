// Stand-in for the Google Mobile Ads SDK class admanager.AdManagerAdRequest: an Ad Manager request with custom targeting.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManagerAdRequest extends AdRequest {

    private final Map<String, List<String>> customTargeting;

    AdManagerAdRequest(Map<String, List<String>> customTargeting) {
        this.customTargeting = customTargeting;
    }

    /**
     * Returns the builder's own map, so later addCustomTargeting calls show here too; the SDK
     * returns a Bundle instead.
     */
    public Map<String, List<String>> getCustomTargeting() {
        return customTargeting;
    }

    public static class Builder {
        private final Map<String, List<String>> customTargeting = new HashMap<>();

        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.put(key, values);
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(customTargeting);
        }
    }
}
