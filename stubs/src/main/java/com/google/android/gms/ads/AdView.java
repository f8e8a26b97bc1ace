// Stand-in for the Google Mobile Ads SDK class AdView: an AdMob banner view that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }
}
