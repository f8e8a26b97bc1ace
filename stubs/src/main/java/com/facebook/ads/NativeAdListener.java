// Stand-in for the Facebook Audience Network class NativeAdListener: the native-ad callbacks.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {

    void onMediaDownloaded(Ad ad);
}
