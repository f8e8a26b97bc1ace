/*
 * Loads and shows Bluestack fullscreen ads through the MNG SDK, either as an interstitial or as a
 * rewarded video, depending on the ad id. load parses the id, initializes BluestackHelper with the
 * app key and starts the SDK load, and SDK callbacks then report load, failure, show, click and
 * reward to the base class. showInternal tries the interstitial first, then the rewarded video.
 * unloadInternal releases whichever SDK object exists and, for rewarded videos, removes the
 * placement id that load added to the helper's in-use set.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity
import android.util.Log
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.ad.networkhelpers.BluestackHelper
import com.taltator.addapptr.internal.module.Logger
import com.mngads.MAdvertiseRewardedVideo
import com.mngads.MNGAdsFactory
import com.mngads.listener.MAdvertiseRewardedVideoListener
import com.mngads.listener.MNGClickListener
import com.mngads.listener.MNGInterstitialListener
import com.mngads.models.MAdvertiseVideoReward

internal class BluestackFullscreen : FullscreenAd() {

    /**
     * Set only when the ad type is not RewardedVideo; unloadInternal releases and clears it.
     */
    var mngAdsInterstitialAdsFactory: MNGAdsFactory? = null
    var mAdvertiseRewardedVideo: MAdvertiseRewardedVideo? = null
    /**
     * Kept only for rewarded videos, so that unloadInternal can remove the id from
     * BluestackHelper's in-use set; in load a local of the same name shadows this field, hence
     * this.placementId there.
     */
    var placementId: String? = null

    override fun load(activity: Activity, adId: String, size: BannerSize?): Boolean {
        super.load(activity, adId, size)
        // adId format: [adType:]appKey:placementId
        val adIdParts = adId.split(":").toTypedArray()
        // An id with no colon, e.g. "abc", cannot yield both an app key and a placement, so load
        // fails before any SDK work.
        if (adIdParts.size < 2) {
            if (Logger.isLoggable(Log.WARN)) Logger.w(
                BluestackFullscreen::class.java,
                "Not enough arguments for Bluestack config! Check your network key configuration."
            )
            notifyListenerThatAdFailedToLoad("AdId does not have two required parts")
            return false
        }
        val adType: String
        val appKey: String
        val placementId: String
        // Two parts default to the interstitial path: "key:123" gives appKey key and placement
        // 123. With three or more parts the first is the type, and anything after the third is
        // ignored.
        if (adIdParts.size == 2) {
            adType = "Fullscreen"
            appKey = adIdParts[0]
            placementId = adIdParts[1]
        } else {
            adType = adIdParts[0]
            appKey = adIdParts[1]
            placementId = adIdParts[2]
        }

        return try {
            BluestackHelper.initialize(activity, appKey)

            // The placement name the SDK receives, e.g. appKey key and placement 123 give
            // "/key/123".
            val placementIdFullName = String.format(
                "/%s/%s",
                appKey,
                placementId
            )
            val mngPreference = BluestackHelper.createMngPreference(activity, targetingInformation)
            // The match ignores case; any other type, "Fullscreen" included, takes the
            // interstitial branch.
            if (adType.equals("RewardedVideo", ignoreCase = true)) {
                BluestackHelper.addPlacementIdInUse(placementId)
                this.placementId = placementId

                val mAdvertiseRewardedVideo = MAdvertiseRewardedVideo(activity).apply {
                    setPlacementId(placementIdFullName)
                    setRewardedVideoListener(createMAdvertiseRewardedVideoListener())
                    loadRewardedVideo(mngPreference)
                }
                this.mAdvertiseRewardedVideo = mAdvertiseRewardedVideo
            } else {
                val mngAdsFactory = MNGAdsFactory(activity).apply {
                    setPlacementId(placementIdFullName)
                    setInterstitialListener(createMngInterstitialListener())
                    setClickListener(createMngClickListener())
                    loadInterstitial(mngPreference, false)
                }
                mngAdsInterstitialAdsFactory = mngAdsFactory
            }
            // True only means the load started; its outcome arrives through the listeners.
            true
        } catch (exception: Exception) {
            // Init or setup exceptions are reported as a load failure, and the message may be
            // null.
            notifyListenerThatAdFailedToLoad(exception.message)
            false
        }
    }

    override fun showInternal(): Boolean {
        val mngAdsInterstitialAdsFactory = mngAdsInterstitialAdsFactory
        // If an interstitial exists but isn't ready, control falls through; the rewarded video is
        // null after an interstitial load, so the result is false.
        if (mngAdsInterstitialAdsFactory != null && mngAdsInterstitialAdsFactory.isInterstitialReady) {
            // Interstitials report pause and shown here, while rewarded videos report them from
            // onRewardedVideoAppeared.
            return if (mngAdsInterstitialAdsFactory.displayInterstitial()) {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
                true
            } else {
                false
            }
        }

        val mAdvertiseRewardedVideo = mAdvertiseRewardedVideo
        if (mAdvertiseRewardedVideo != null) {
            return if (mAdvertiseRewardedVideo.isRewardedVideoReady) {
                mAdvertiseRewardedVideo.showRewardedVideo()
            } else {
                false
            }
        }

        return false
    }

    override fun unloadInternal() {
        mngAdsInterstitialAdsFactory?.releaseMemory()
        mngAdsInterstitialAdsFactory = null

        mAdvertiseRewardedVideo?.releaseMemory()
        mAdvertiseRewardedVideo = null

        // Only rewarded loads set placementId, so only they release a registry entry.
        this.placementId?.let {
            BluestackHelper.removePlacementIdInUse(it)
            placementId = null
        }
    }

    private fun createMngInterstitialListener(): MNGInterstitialListener {
        return object : MNGInterstitialListener {
            override fun interstitialDidLoad() {
                notifyListenerThatAdWasLoaded()
            }

            override fun interstitialDidFail(exception: Exception) {
                notifyListenerThatAdFailedToLoad(exception.localizedMessage)
            }

            override fun interstitialDidShown() {}

            override fun interstitialDisappear() {}
        }
    }

    private fun createMngClickListener(): MNGClickListener {
        return MNGClickListener {
            notifyListenerThatAdWasClicked()
        }
    }

    private fun createMAdvertiseRewardedVideoListener(): MAdvertiseRewardedVideoListener {
        return object : MAdvertiseRewardedVideoListener {
            override fun onRewardedVideoLoaded() {
                notifyListenerThatAdWasLoaded()
            }

            override fun onRewardedVideoCompleted(advertiseVideoReward: MAdvertiseVideoReward?) {
                // A null reward is still reported as earned, just without data; the amount becomes
                // a string, e.g. 5 becomes "5".
                if (advertiseVideoReward != null) {
                    notifyListenerThatUserEarnedIncentive(
                        AATKitReward(
                            advertiseVideoReward.type,
                            "${advertiseVideoReward.amount}"
                        )
                    )
                } else {
                    notifyListenerThatUserEarnedIncentive(null)
                }
            }

            override fun onRewardedVideoAppeared() {
                notifyListenerPauseForAd()
                notifyListenerThatAdIsShown()
            }

            /**
             * Any rewarded video error, at load or later, is reported as a load failure.
             */
            override fun onRewardedVideoError(exception: Exception) {
                notifyListenerThatAdFailedToLoad(exception.localizedMessage)
            }

            override fun onRewardedVideoClosed() {}

            override fun onRewardedVideoClicked() {
                notifyListenerThatAdWasClicked()
            }
        }
    }
}
