// Stand-in for the Yandex Mobile Ads SDK class nativeads.NativeAd: a native ad (none is loaded here).
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {

    NativeAdAssets getAdAssets();

    void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException;
}
