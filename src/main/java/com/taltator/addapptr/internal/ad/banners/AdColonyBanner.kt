/*
 * Shows an AdColony banner. load parses the ad id into an app id and a zone id, configures the SDK
 * with the app id, maps the banner size and then requests a view. The listener stores the filled
 * view, which getBannerView returns, and reports load, failure and clicks. unloadInternal destroys
 * the view and clears the reference.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import android.view.View
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.adcolony.sdk.AdColonyZone
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.ad.networkhelpers.AdColonyHelper

internal class AdColonyBanner : BannerAd() {
    private var adColonyBannerView: AdColonyAdView? = null

    override fun getBannerView(): View? = adColonyBannerView

    override fun load(activity: Activity, adId: String, size: BannerSize?): Boolean {
        super.load(activity, adId, size)

        val parsedKey: AdColonyHelper.ParsedKey
        // A parsing or configuration exception fails the load at once with the exception's
        // message.
        try {
            parsedKey = AdColonyHelper.ParsedKey(adId)

            // SDK configuration is skipped when the key carries no app id.
            parsedKey.appId?.let {
                AdColonyHelper.configure(activity, it)
            }
        } catch (e: Exception) {
            notifyListenerThatAdFailedToLoad(e.message)
            return false
        }

        // Only three sizes map to AdColony sizes, and any other size, null included, fails the
        // load.
        val adSize = when (size) {
            BannerSize.Banner320x53 -> AdColonyAdSize.BANNER
            BannerSize.Banner300x250 -> AdColonyAdSize.MEDIUM_RECTANGLE
            BannerSize.Banner768x90 -> AdColonyAdSize.LEADERBOARD
            else -> {
                notifyListenerThatAdFailedToLoad("unsupported size")
                return false
            }
        }

        // No view is requested when the key has no zone id, yet load still returns true in that
        // case.
        parsedKey.zoneId?.let {
            AdColony.requestAdView(it, createAdColonyAdViewListener(), adSize)
        }

        return true
    }

    override fun unloadInternal() {
        adColonyBannerView?.destroy()
        adColonyBannerView = null
    }

    /* private methods */

    private fun createAdColonyAdViewListener() = object : AdColonyAdViewListener() {
        override fun onRequestFilled(adColonyAdView: AdColonyAdView) {
            // The view is stored before notifying, so getBannerView already returns it when
            // listeners react to the load.
            adColonyBannerView = adColonyAdView
            notifyListenerThatAdWasLoaded()
        }

        override fun onRequestNotFilled(zone: AdColonyZone) {
            notifyListenerThatAdFailedToLoad("Request not filled")
        }

        override fun onClicked(ad: AdColonyAdView) {
            // The pause is reported before the click.
            notifyListenerPauseForAd()
            notifyListenerThatAdWasClicked()
        }
    }
}
