// Stand-in for the Yandex Mobile Ads SDK class nativeads.NativeAdAssets: the assets of a native ad.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdAssets {

    NativeAdImage getImage();
}
