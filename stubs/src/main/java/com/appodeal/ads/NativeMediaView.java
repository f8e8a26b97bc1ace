// Stand-in for the Appodeal SDK class NativeMediaView: an empty media view.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class NativeMediaView extends RelativeLayout {

    public NativeMediaView(Context context) {
        super(context);
    }

    public NativeMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
