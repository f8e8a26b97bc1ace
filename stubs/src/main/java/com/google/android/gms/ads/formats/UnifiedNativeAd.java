// Stand-in for the Google Mobile Ads SDK class formats.UnifiedNativeAd: the older native-ad type; none is ever loaded here.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
