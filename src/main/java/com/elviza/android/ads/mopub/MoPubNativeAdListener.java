/*
 * Turns MoPub native load and fail callbacks into the mediation listener calls inherited from
 * BaseAdListener. On load it inflates the ad view, sizes it to 300 by 250 density-independent
 * pixels, centres it and wraps it in a full-width white RelativeLayout that goes to
 * onNativeLoaded. Clicks reach the base class through an event listener attached at load time. A
 * failure passes the error's integer code as the description.
 */
package com.elviza.android.ads.mopub;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.elviza.android.ads.BaseAdListener;
import com.elviza.android.ads.ChocolateLogger;
import com.elviza.android.ads.MediationBannerListener;
import com.elviza.android.ads.Mediator;
import com.elviza.android.ads.Partner;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;

class MoPubNativeAdListener extends BaseAdListener implements MoPubNative.MoPubNativeNetworkListener {
	private Activity activity;
	private RelativeLayout container;
	private View adView;

	MoPubNativeAdListener(Mediator adapter, Partner account, MediationBannerListener listener) {
		super(adapter, account, listener);
		// The cast needs the adapter's context to be an Activity; any other context throws
		// ClassCastException here.
		this.activity = (Activity) adapter.mContext;
		// The container is only the parent handed to createAdView; the ad view is added to a fresh
		// wrapper on each load.
		this.container = new RelativeLayout(activity);
	}

	@Override
	public void onNativeFail(NativeErrorCode errorCode) {
		ChocolateLogger.d("MoPubMediator",  "Native MoPub has been failed 2..." + errorCode.toString());
		// The description holds only the numeric code, for example "3" for code 3.
		final String description = "" + errorCode.getIntCode();
		onNativeAdFailed(null, 0, description);
	}

	@Override
	public void onNativeLoad(NativeAd nativeAd) {
		ChocolateLogger.d("MoPubMediator",  "Native Mopub has been loaded 0...");
		adView = nativeAd.createAdView(activity, container);
		nativeAd.prepare(adView);
		nativeAd.renderAdView(adView);

		nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {

			@Override
			public void onImpression(View view) {
				ChocolateLogger.d("MoPubMediator",  "Native Mopub Impression 1...");
			}

			@Override
			public void onClick(View view) {
				ChocolateLogger.d("MoPubMediator",  "Native Mopub has been clicked 3...");
				// The click is reported with the inner ad view, not the white wrapper that was
				// handed to onNativeLoaded.
				onNativeAdClicked(adView);
			}
		});
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Scaling by density keeps the physical size fixed: at density 2.0 this gives 600 by 500
		// pixels.
		int w = Math.round(300.0F * dm.density);
		int h = Math.round(250.0F * dm.density);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		adView.setLayoutParams(params);

		RelativeLayout view = new RelativeLayout(activity);
		RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
		        RelativeLayout.LayoutParams.WRAP_CONTENT);
		params2.addRule(17);
		view.setLayoutParams(params2);
		view.setBackgroundColor(Color.WHITE);
		view.addView(adView);
		// The wrapper matches the parent's width, and its height wraps the fixed-height ad.
		onNativeLoaded(view);
	}
}
