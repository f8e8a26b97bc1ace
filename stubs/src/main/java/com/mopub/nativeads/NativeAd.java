// Stand-in for the MoPub SDK class nativeads.NativeAd: a native ad (none is loaded here).
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeAd {

    public View createAdView(Context context, ViewGroup parent) {
        return new FrameLayout(context);
    }

    public void prepare(View view) {
    }

    public void renderAdView(View view) {
    }

    public void destroy() {
    }
}
