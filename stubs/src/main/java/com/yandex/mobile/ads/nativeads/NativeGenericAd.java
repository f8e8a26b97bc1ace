// Stand-in for the Yandex Mobile Ads SDK class nativeads.NativeGenericAd: the older native-ad type (none is loaded here).
package com.yandex.mobile.ads.nativeads;

public interface NativeGenericAd extends NativeAd {

    void loadImages();
}
