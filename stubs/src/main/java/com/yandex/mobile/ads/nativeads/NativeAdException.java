// Stand-in for the Yandex Mobile Ads SDK class nativeads.NativeAdException: a bind failure.
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {

    public NativeAdException(String message) {
        super(message);
    }
}
