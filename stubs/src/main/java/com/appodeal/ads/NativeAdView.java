// Stand-in for the Appodeal SDK class NativeAdView: the native-ad container, a FrameLayout.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The setters and registerView do nothing, so unlike the SDK no ad or click handling is bound.
 */
public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setProviderView(View view) {
    }

    public void setNativeMediaView(NativeMediaView view) {
    }

    public void registerView(NativeAd nativeAd) {
    }
}
