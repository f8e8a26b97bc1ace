// Stand-in for the AddApptr AATKit SDK class AATKit (imported by the app under com.taltator.addapptr): placements that never get an ad; each reload tells the delegate aatkitNoAd.
package com.taltator.addapptr;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.taltator.addapptr.ad.VASTAdData;

import java.util.ArrayList;
import java.util.List;

public class AATKit {

    private static Delegate delegate;
    private static final List<String> placements = new ArrayList<>();

    public static void init(AATKitConfiguration configuration) {
        delegate = configuration.getDelegate();
    }

    public static int createPlacement(String name, PlacementSize size) {
        placements.add(name);
        return placements.size() - 1;
    }

    /** No banner view exists before an ad is loaded. */
    public static View getPlacementView(int placementId) {
        return null;
    }

    public static void reloadPlacement(int placementId, boolean forceLoad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (delegate != null) {
                delegate.aatkitNoAd(placementId);
            }
        });
    }

    public static boolean showPlacement(int placementId) {
        return false;
    }

    public interface Delegate {
        void aatkitObtainedAdRules(boolean hasAds);

        void aatkitShowingEmpty(int placementId);

        void aatkitHaveAd(int placementId);

        void aatkitNoAd(int placementId);

        void aatkitHaveAdForPlacementWithBannerView(int placementId, BannerPlacementLayout bannerPlacementLayout);

        void aatkitPauseForAd(int placementId);

        void aatkitResumeAfterAd(int placementId);

        void aatkitUserEarnedIncentive(int placementId, AATKitReward reward);

        void aatkitHaveVASTAd(int placementId, VASTAdData vastAdData);

        void aatkitUnknownBundleId();
    }
}
