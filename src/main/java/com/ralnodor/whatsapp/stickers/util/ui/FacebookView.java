/*
 * Hosts a native ad in a template layout picked by an XML attribute and fills that template from a
 * NativeAd. The XML constructors read the template id and inflate it as children. onFinishInflate
 * then finds the template's views by id, and any view the template lacks stays null. setNativeAd
 * unregisters the ad from earlier views, writes the advertiser name, body text and call to action,
 * and shows or hides the icon and image card. It then rebuilds the ad-options view and registers
 * this layout with the media view, icon view and clickable views.
 */
package com.ralnodor.whatsapp.stickers.util.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.PageUtil;

import java.util.ArrayList;
import java.util.List;


public class FacebookView extends NativeAdLayout {

    private MediaView icon;
    private TextView title;
    private TextView body;
    private MediaView media;
    private TextView adNotificationView;
    private Button cta;
    private RelativeLayout adChoicesContainer;
    private CardView cardView;
    private ConstraintLayout parentView;

    /**
     * Layout resource id of the template inflated into this view; it stays 0 with the
     * single-argument constructor, since only the attribute-reading constructors set it.
     */
    private int templateType;

    /**
     * Reads no attributes and inflates no template, unlike the other two constructors.
     */
    public FacebookView(Context context) {
        super(context);
    }

    public FacebookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FacebookView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    // Vertical on phone category and subcategory pages, horizontal elsewhere.
    private AdOptionsView.Orientation getAdOrientation() {
        if (!ConfigUtil.isTablet() && (PageUtil.isCategoriesPage() || PageUtil.isSubcategoriesPage())) {
            return AdOptionsView.Orientation.VERTICAL;
        } else {
            return AdOptionsView.Orientation.HORIZONTAL;
        }
    }

    /**
     * Reads the template from the first attribute of R.styleable.FacebookView, falling back to
     * R.layout.fnt_banner_big, and inflates it straight into this layout. The TypedArray is
     * recycled in finally so it is released even if reading fails.
     */
    private void initView(Context context, AttributeSet attrs) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FacebookView,
                0, 0);

        try {
            templateType = ta.getResourceId(0,
                    R.layout.fnt_banner_big);
        } finally {
            ta.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the template's views as children here, which is what lets
        // onFinishInflate find them by id.
        inflater.inflate(templateType, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the constructor has inflated the template, so these lookups search the
        // template's views; an id missing from a template leaves its field null, and the null
        // checks in setNativeAd skip such views.
        icon = findViewById(R.id.native_ad_icon);
        title = findViewById(R.id.native_ad_title);
        body = findViewById(R.id.native_ad_body);
        cta = findViewById(R.id.cta);
        adChoicesContainer = findViewById(R.id.ad_choices_container);
        media = findViewById(R.id.native_ad_media);
        adNotificationView = findViewById(R.id.ad_notification_view);
        cardView = findViewById(R.id.banner_image_card);
        parentView = findViewById(R.id.background);
    }

    public void setNativeAd(final NativeAd nativeAd, Context context, int titleTextSize, int descriptionTextSize) {

        // Detaches the ad from any views it was registered with before, so binding an ad to this
        // layout again starts from a clean registration.
        nativeAd.unregisterView();
        // Set the Text.
        if (title != null) {
            // -1 keeps the template's own size; any other value is taken in sp, the unit
            // TextView.setTextSize uses for a bare number, so 14 gives 14sp.
            if (titleTextSize != -1) {
                title.setTextSize(titleTextSize);
            }
            title.setText(nativeAd.getAdvertiserName());
        }
        if (body != null) {
            if (descriptionTextSize != -1) {
                body.setTextSize(descriptionTextSize);
            }
            body.setText(nativeAd.getAdBodyText());
        }
        if (cta != null) {
            cta.setVisibility(View.VISIBLE);
            cta.setText(nativeAd.getAdCallToAction());
        }

        if (this.adNotificationView != null) {
            this.adNotificationView.setVisibility(View.VISIBLE);
        }

        // Show the icon only when the ad has one.
        NativeAdBase.Image adIcon = nativeAd.getAdIcon();
        if (this.icon != null) {
            if (adIcon != null) {
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }
        }

        // Hide the image card when the ad has no icon.
        if (this.cardView != null) {
            if (adIcon != null) {
                cardView.setVisibility(View.VISIBLE);
            } else {
                cardView.setVisibility(View.GONE);
            }
        }

        // Views that react to clicks on the ad.
        List<View> clickableViews = new ArrayList<>();
        // Only the call-to-action button and the background container go in the list; title and
        // body are not added.
        if (cta != null) {
            clickableViews.add(cta);
        }
        if (parentView != null) {
            clickableViews.add(parentView);
        }

        if (adChoicesContainer != null) {
            // Built anew on each call with the orientation from getAdOrientation, so it follows
            // the current page and device type.
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, this, getAdOrientation(), 1);
            // Clearing first leaves exactly one options view in the container when setNativeAd
            // runs again.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
        }

        // Gives the SDK this layout, the media view for the main creative, the icon view and the
        // clickable views; the SDK fills the two MediaViews and handles clicks on the listed
        // views.
        nativeAd.registerViewForInteraction(
                this, media, icon, clickableViews);
    }

}
