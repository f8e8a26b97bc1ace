// Stand-in for the MoPub SDK class mobileads.MoPubView: a banner view that loads no ad.
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

    private BannerAdListener listener;
    private String adUnitId;
    private MoPubAdSize adSize;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(MoPubAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /** Loads nothing: the listener set by then hears onBannerFailed (no fill). */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
            }
        });
    }

    /**
     * Does nothing here; the real MoPubView tears down its loaded ad content.
     */
    public void destroy() {
    }

    public enum MoPubAdSize {
        MATCH_VIEW, HEIGHT_50, HEIGHT_90, HEIGHT_250, HEIGHT_280
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
