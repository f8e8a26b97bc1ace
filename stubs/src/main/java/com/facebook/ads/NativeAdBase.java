// Stand-in for the Facebook Audience Network class NativeAdBase: the native-ad base: its load config, media cache flag and image.
package com.facebook.ads;

import android.content.Context;

/**
 * Unlike the SDK, loadAd always reports no fill, withMediaCacheFlag ignores its flag, and the
 * text, icon and image URL getters always return null.
 */
public abstract class NativeAdBase implements Ad {

    private final String placementId;

    protected NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /** Loads nothing: the listener hears "no fill". */
    public void loadAd(NativeLoadAdConfig config) {
        StubAds.reportNoFill(this, config.listener);
    }

    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    @Override
    public void destroy() {
    }

    public enum MediaCacheFlag {
        NONE, ALL
    }

    public static class Image {
        public String getUrl() {
            return null;
        }
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
