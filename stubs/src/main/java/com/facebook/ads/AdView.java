// Stand-in for the Facebook Audience Network class AdView: a banner view that loads no ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Unlike the SDK banner, loadAd never fetches an ad: it posts a no-fill error to the listener, and
 * the size is ignored.
 */
public class AdView extends RelativeLayout implements Ad {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    public void loadAd(AdViewLoadConfig config) {
        StubAds.reportNoFill(this, config.listener);
    }

    @Override
    public void destroy() {
    }

    public static class AdViewLoadConfig {
        final AdListener listener;

        AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public static class AdViewLoadConfigBuilder {
        private AdListener listener;

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }
}
