// Stand-in for the MoPub SDK class nativeads.MoPubStaticNativeAdRenderer: the static native renderer.
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
    }
}
