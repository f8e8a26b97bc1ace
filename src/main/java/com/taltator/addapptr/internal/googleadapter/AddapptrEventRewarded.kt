/*
 * Serves as both the Google mobile ads mediation adapter and the rewarded ad it loads, backed by
 * an AATKit rewarded video placement. loadRewardedAd registers activity lifecycle callbacks once,
 * reads the JSON config from the server parameters, sets up AATKit, creates the placement,
 * registers an AATKit listener and reloads. When AATKit reports an ad, the load callback receives
 * this object and returns the ad callback stored in listener. Later reward, open and close events
 * go through that callback. The Activity-taking onPause, onResume and onDestroy forward to
 * AATKitAdmobAdapter, and onDestroy also unregisters the lifecycle callbacks.
 */
package com.taltator.addapptr.internal.googleadapter

import android.app.Activity
import android.app.Application
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.Adapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationConfiguration
import com.google.android.gms.ads.mediation.MediationRewardedAd
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration
import com.google.android.gms.ads.mediation.VersionInfo
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.PlacementSize

class AddapptrEventRewarded : Adapter(), MediationRewardedAd {

    companion object {
        const val PARAMETER: String = "parameter"
    }

    /**
     * Null until haveAd runs, so show, reward, open and close events before a successful load are
     * dropped.
     */
    private var listener: MediationRewardedAdCallback? = null
    private var loadCallback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>? =
        null
    private var rewardedVideoPlacement: Int = -1
    private var aatKitListener: AATKitListener? = null
    /**
     * Guards against registering activityCallbacks more than once; it is cleared in onDestroy.
     */
    private var callbacksRegistered = false
    private var serverParameter: String? = null
    private val activityCallbacks: AddapptrActivityLifecycleCallbacks =
        AddapptrActivityLifecycleCallbacks(this)

    private fun createAATKitListener(): AATKitListener {
        return object : AATKitListener {
            override fun haveAd(placementId: Int) {
                // onSuccess returns the callback that this ad reports show-time events to.
                listener = loadCallback?.onSuccess(this@AddapptrEventRewarded)
            }

            override fun noAd(placementId: Int) {
                loadCallback?.onFailure(AdError(1, "AATKit couldn't load ad", "adsdk.example"))
            }

            override fun userEarnedIncentive(placementId: Int, reward: AATKitReward?) {

                // A null reward becomes an item with an empty type and an amount of 0.
                val rewardItem = if (reward != null) {
                    AddapptrRewardItem(reward.name, reward.value)
                } else {
                    AddapptrRewardItem()
                }
                listener?.onUserEarnedReward(rewardItem)
            }

            override fun pauseForAd(placementId: Int) {
                listener?.onAdOpened()
                listener?.onVideoStart()
            }

            override fun resumeAfterAd(placementId: Int) {
                listener?.onVideoComplete()
                listener?.onAdClosed()
            }
        }
    }

    private fun createVersionInfo(versionString: String): VersionInfo {
        val splits = versionString.split('.')
        return VersionInfo(
            Integer.parseInt(splits[0]),
            Integer.parseInt(splits[1]),
            Integer.parseInt(splits[2])
        )
    }

    private fun registerActivityLifecycleCallbacks(context: Context) {
        val app = context.applicationContext
        // Only an Application can take activity lifecycle callbacks; any other context leaves the
        // flag false, so a later load retries.
        if (!callbacksRegistered && app is Application) {
            app.registerActivityLifecycleCallbacks(activityCallbacks)
            callbacksRegistered = true
        }
    }

    override fun getSDKVersionInfo(): VersionInfo {
        return createVersionInfo(AATKitAdmobAdapter.getSdkVersion())
    }

    override fun getVersionInfo(): VersionInfo {
        return createVersionInfo(AATKitAdmobAdapter.getVersion())
    }

    override fun initialize(
        context: Context,
        initializationCompleteCallback: InitializationCompleteCallback,
        mediationConfigurations: MutableList<MediationConfiguration>
    ) {
        // Reports success at once; AATKit setup happens per load through initializeIfNeeded.
        initializationCompleteCallback.onInitializationSucceeded()
    }

    override fun loadRewardedAd(
        adConfiguration: MediationRewardedAdConfiguration,
        adLoadCallback: MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
    ) {
        registerActivityLifecycleCallbacks(adConfiguration.context)
        val jsonConfigString = adConfiguration.serverParameters[PARAMETER]
        // When the key is missing or not a String, nothing is loaded or stored.
        if (jsonConfigString is String) {
            serverParameter = jsonConfigString
            loadCallback = adLoadCallback
            val configJson = AATKitAdmobAdapter.createConfigJson(jsonConfigString)
            AATKitAdmobAdapter.initializeIfNeeded(configJson, adConfiguration.context)
            rewardedVideoPlacement = AATKit.createRewardedVideoPlacement(
                AATKitAdmobAdapter.getPlacementName(configJson, PlacementSize.RewardedVideo)
            )
            val listener = createAATKitListener()
            AATKitAdmobAdapter.addAATKitListener(rewardedVideoPlacement, listener)
            aatKitListener = listener
            AATKit.reloadPlacement(rewardedVideoPlacement)
        }
    }

    fun onDestroy(activity: Activity) {
        AATKitAdmobAdapter.destroy()
        AATKitAdmobAdapter.removeAATKitListener(rewardedVideoPlacement)
        aatKitListener = null
        val app = activity.application
        if (app != null) {
            app.unregisterActivityLifecycleCallbacks(activityCallbacks)
            // Resetting the flag lets a later loadRewardedAd register the callbacks again.
            callbacksRegistered = false
        }
    }

    fun onPause(activity: Activity) {
        AATKitAdmobAdapter.pause(activity)
    }

    fun onResume(activity: Activity) {
        AATKitAdmobAdapter.resume(activity)
    }

    override fun showAd(context: Context) {
        // showPlacement returns false when AATKit cannot show; if no ad callback exists yet, the
        // failure goes unreported.
        if (!AATKit.showPlacement(rewardedVideoPlacement)) {
            listener?.onAdFailedToShow(AdError(1, "AATKit couldn't show ad", "adsdk.example"))
        }
    }
}
