// Stand-in for the AddApptr AATKit SDK class BannerPlacementLayout (imported by the app under com.taltator.addapptr): a banner placement's view.
package com.taltator.addapptr;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerPlacementLayout extends FrameLayout {

    public BannerPlacementLayout(Context context) {
        super(context);
    }
}
