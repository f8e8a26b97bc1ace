// Stand-in for the premium helper's banner view (com.telriro.ads.PhShimmerBannerAdView): a plain placeholder
// strip that shows where the banner goes; it loads no ad and stays hidden for a user with an active purchase.
package com.telriro.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telriro.premiumhelper.e_2;

public class PhShimmerBannerAdView extends FrameLayout {

    public PhShimmerBannerAdView(Context context) {
        this(context, null);
    }

    public PhShimmerBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#E0E0E0"));
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.DKGRAY);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setVisibility(getVisibility());
    }

    /** A paying user never sees the banner, whatever the screen asks. */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(e_2.O().a0() ? GONE : visibility);
    }
}
