// Stand-in for Google's native-ads template view (com.google.android.ads.nativetemplates.TemplateView):
// a FrameLayout that shows the ad's body text as a plain line.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * setNativeAd shows only the body text, or "Ad" when the ad or its body is null; styles are stored
 * but never applied.
 */
public class TemplateView extends FrameLayout {

    private NativeAd nativeAd;
    private NativeTemplateStyle styles;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        removeAllViews();
        TextView body = new TextView(getContext());
        body.setText(nativeAd != null && nativeAd.getBody() != null ? nativeAd.getBody() : "Ad");
        addView(body);
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }
}
