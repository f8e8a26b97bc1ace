// Stand-in for the Yandex Mobile Ads SDK class nativeads.NativeAdImage: an image asset.
package com.yandex.mobile.ads.nativeads;

import android.graphics.Bitmap;

public interface NativeAdImage {

    Bitmap getBitmap();
}
