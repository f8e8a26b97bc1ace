/*
 * Adapts single-argument banner callbacks to BaseAdListener's native banner methods, which add the
 * stored mediator and forward to the banner listener; failures pass no error message, and the
 * no-argument constructor stores null for all three fields.
 */
package com.elviza.android.ads;

import android.view.View;

class ChocoalteNativeAdListener extends BaseAdListener {

    ChocoalteNativeAdListener() {
        super((Mediator) null, (Partner) null, (MediationBannerListener) null);
    }

    ChocoalteNativeAdListener(final Mediator mediator,
                              final Partner partner, final MediationBannerListener listener) {
        super(mediator, partner, listener);
    }

    public void onBannerAdClicked(View view) {
        onNativeAdClicked(view);
    }

    public void onBannerAdClosed(View view) {
        onNativeAdClosed(view);
    }

    public void onBannerAdFailed(View view, int errorCode) {
        onNativeAdFailed(view, errorCode, null);
    }

    public void onBannerAdLoaded(View view) {
        onNativeLoaded(view);
    }
}
