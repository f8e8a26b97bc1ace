// Stand-in for the AppLovin MAX SDK class mediation.nativeAds.MaxNativeAdView: the native template view, inflated from the binder's layout.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Activity activity) {
        super(activity);
        LayoutInflater.from(activity).inflate(binder.layoutResourceId, this, true);
    }
}
