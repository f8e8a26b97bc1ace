/*
 * Adapts AATKit fullscreen placements to the Google mobile ads custom event interstitial
 * interface. requestInterstitialAd stores the context and listener, sets up AATKit from the server
 * parameter, creates a fullscreen placement, registers an AATKit listener for it and starts a
 * load. That listener turns AATKit events into calls on the stored Google listener.
 * showInterstitial shows the placement, and the pause, resume and destroy hooks forward to the
 * shared AATKitAdmobAdapter.
 */
package com.taltator.addapptr.internal.googleadapter

import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.AATKitReward
import com.taltator.addapptr.PlacementSize

class AddapptrEventInterstitial : CustomEventInterstitial {

    /**
     * Set only by requestInterstitialAd; while it is null, onPause and onResume do nothing.
     */
    private var context: Context? = null
    private var listener: CustomEventInterstitialListener? = null
    private var aatKitListener: AATKitListener? = null
    private var serverParameter: String? = null
    /**
     * Stays -1 until requestInterstitialAd has created a placement.
     */
    private var fullscreenPlacement: Int = -1

    companion object {
        const val EMPTY_JSON = "{}"
    }

    private fun createAATKitListener(): AATKitListener {
        return object : AATKitListener {
            override fun haveAd(placementId: Int) {
                listener?.onAdLoaded()
            }

            override fun noAd(placementId: Int) {
                listener?.onAdFailedToLoad(AdError(1, "AATKit couldn't load ad", "adsdk.example"))
            }

            override fun userEarnedIncentive(placementId: Int, reward: AATKitReward?) {
                TODO("Not yet implemented")
            }

            /**
             * AATKit pausing the app for an ad is reported to Google as both opened and
             * left-application.
             */
            override fun pauseForAd(placementId: Int) {
                listener?.onAdOpened()
                listener?.onAdLeftApplication()
            }

            override fun resumeAfterAd(placementId: Int) {
                listener?.onAdClosed()
            }
        }
    }

    override fun onDestroy() {
        AATKitAdmobAdapter.destroy()
        // Keyed by the placement id stored at request time, so this removes the listener that was
        // added there.
        AATKitAdmobAdapter.removeAATKitListener(fullscreenPlacement)
        aatKitListener = null
    }

    override fun onPause() {
        context?.apply {
            AATKitAdmobAdapter.pause(this)
        }
    }

    override fun onResume() {
        context?.apply {
            AATKitAdmobAdapter.resume(this)
        }
    }

    override fun requestInterstitialAd(
        context: Context,
        listener: CustomEventInterstitialListener,
        serverParameter: String?,
        mediationAdRequest: MediationAdRequest,
        customEventExtras: Bundle?
    ) {
        this.context = context
        this.serverParameter = serverParameter
        this.listener = listener

        // A null server parameter falls back to "{}".
        val jsonConfig = AATKitAdmobAdapter.createConfigJson(serverParameter ?: EMPTY_JSON)
        AATKitAdmobAdapter.initializeIfNeeded(jsonConfig, context)
        fullscreenPlacement = AATKit.createPlacement(
            AATKitAdmobAdapter.getPlacementName(
                jsonConfig,
                PlacementSize.Fullscreen
            ), PlacementSize.Fullscreen
        )
        // Registering before the reload means a haveAd or noAd for this placement has a listener
        // to reach.
        val aatKitListener = createAATKitListener()
        AATKitAdmobAdapter.addAATKitListener(fullscreenPlacement, aatKitListener)
        this.aatKitListener = aatKitListener
        AATKit.reloadPlacement(fullscreenPlacement)
    }

    override fun showInterstitial() {
        AATKit.showPlacement(fullscreenPlacement)
    }
}
