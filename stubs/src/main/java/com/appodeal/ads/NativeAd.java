// Stand-in for the Appodeal SDK class NativeAd: a native ad (none is loaded here).
package com.appodeal.ads;

import android.content.Context;
import android.view.View;

public interface NativeAd {

    String getTitle();

    String getCallToAction();

    View getProviderView(Context context);
}
