/*
 * Shows a Bluestack banner through the MNG ads SDK. load splits the ad id into an app id and a
 * placement id, then initializes the helper with the app id. It builds a factory that carries the
 * combined placement and the banner and click listeners, and it starts a load for the requested
 * size with targeting preferences. The banner listener stores the returned view for getBannerView
 * and reports load or failure, and the click listener reports pause and click. unloadInternal
 * releases the factory's memory and drops both references.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.util.Log
import android.view.View
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.BluestackHelper
import com.taltator.addapptr.internal.module.Logger
import com.mngads.MNGAdsFactory
import com.mngads.listener.MNGBannerListener
import com.mngads.listener.MNGClickListener
import com.mngads.util.MNGAdSize
import com.mngads.util.MNGFrame

internal class BluestackBanner : BannerAd() {
    private var bluestackBannerAdsFactory: MNGAdsFactory? = null
    private var bannerView: View? = null

    override fun getBannerView(): View? = bannerView

    override fun load(activity: Activity, adId: String, size: BannerSize?): Boolean {
        super.load(activity, adId, size)

        try {
            // An id such as "a:b" gives app id "a" and placement "b"; any parts after the second
            // are ignored.
            val parts = adId.split(":")
            if (parts.size < 2) { // * If does not contains two required arguments then.
                if (Logger.isLoggable(Log.WARN)) {
                    Logger.w(
                        BluestackBanner::class.java,
                        "Not enough arguments for Bluestack config! Check your network key configuration."
                    )
                }

                notifyListenerThatAdFailedToLoad("AdId does not have two required parts")
                return false
            }

            val appId = parts[0]
            val placementId = parts[1]

            BluestackHelper.initialize(activity, appId)

            // For app id "a" and placement "b" this yields "/a/b".
            val finalPlacement = String.format("/%s/%s", appId, placementId) // * Generate placement with appId.

            val mngAdsFactory = MNGAdsFactory(activity)
            mngAdsFactory.setPlacementId(finalPlacement)
            mngAdsFactory.setBannerListener(createMngBannerListener())
            mngAdsFactory.setClickListener(createMngClickListener())
            // The factory is kept so unloadInternal can release it, even when the size check below
            // then fails the load.
            bluestackBannerAdsFactory = mngAdsFactory

            val preference = BluestackHelper.createMngPreference(activity, getTargetingInformation())

            // Five sizes are supported, and any other size, null included, fails the load.
            when (size) {
                BannerSize.Banner320x53 -> mngAdsFactory.loadBanner(MNGAdSize.MNG_BANNER, preference)
                BannerSize.Banner300x250 -> mngAdsFactory.loadBanner(MNGAdSize.MNG_MEDIUM_RECTANGLE, preference)
                BannerSize.Banner320x100 -> mngAdsFactory.loadBanner(MNGAdSize.MNG_LARGE_BANNER, preference)
                BannerSize.Banner468x60 -> mngAdsFactory.loadBanner(MNGAdSize.MNG_FULL_BANNER, preference)
                BannerSize.Banner768x90 -> mngAdsFactory.loadBanner(MNGAdSize.MNG_LEADERBOARD, preference)
                else -> {
                    notifyListenerThatAdFailedToLoad("unsupported size")
                    return false
                }
            }
        } catch (e: Exception) {
            notifyListenerThatAdFailedToLoad(e.message)
            return false
        }
        return true
    }

    override fun unloadInternal() {
        bluestackBannerAdsFactory?.releaseMemory()
        bluestackBannerAdsFactory = null
        bannerView = null
    }

    /* private methods */

    private fun createMngBannerListener() = object : MNGBannerListener {
        override fun bannerDidLoad(view: View, resultCode: Int) {
            bannerView = view
            notifyListenerThatAdWasLoaded()
        }

        override fun bannerDidFail(e: Exception) {
            notifyListenerThatAdFailedToLoad(e.localizedMessage)
        }

        // Resize events are ignored, and the stored view is left as it is.
        override fun bannerResize(mngFrame: MNGFrame) {}
    }

    private fun createMngClickListener() = MNGClickListener {
        notifyListenerPauseForAd()
        notifyListenerThatAdWasClicked()
    }
}
