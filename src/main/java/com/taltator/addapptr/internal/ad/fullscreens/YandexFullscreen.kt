/*
 * Adapts the Yandex interstitial SDK to the FullscreenAd base class. load builds an AdRequest with
 * optional location and keyword parameters, then creates an InterstitialAd for the given block id
 * and starts loading it. showInternal shows the ad only after the SDK reports it loaded, and
 * unloadInternal destroys the ad. SDK callbacks are passed on to the base class notify methods.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.NonIABConsent
import com.taltator.addapptr.internal.ConsentHelper
import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.module.LocationUtils
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import java.util.HashMap

internal class YandexFullscreen : FullscreenAd() {

    private var interstitial: InterstitialAd? = null

    override fun load(activity: Activity, adId: String, size: BannerSize?): Boolean {
        super.load(activity, adId, size)

        val adRequestBuilder = AdRequest.Builder()

        // Location is attached when consent is not required, or when the Yandex consent is
        // anything other than WITHHELD.
        if (!ConsentHelper.isConsentRequired() || ConsentHelper.getConsentForNetwork(AdNetwork.YANDEX) !== NonIABConsent.WITHHELD) {
            LocationUtils.getLocation()?.let(adRequestBuilder::setLocation)
        }

        targetingInformation?.let { ti ->
            ti.keywordTargetingMap?.values?.forEach {
                // Only the first keyword of each key is passed as a request parameter
                val parameters = HashMap<String, String>()
                // Keys whose keyword list is null or empty are left out, so {a=[x,y], b=[]}
                // becomes {a=x}.
                ti.keywordTargetingMap!!.entries.map { (key, value) ->
                    if (!value.isNullOrEmpty()) parameters[key] = value[0]
                }

                adRequestBuilder.setParameters(parameters)
            }
        }

        interstitial = InterstitialAd(activity).apply {
            blockId = adId
            interstitialAdEventListener = createListener()
            loadAd(adRequestBuilder.build())
        }
        // True only means loading started; success or failure arrives later through the listener.
        return true
    }

    override fun showInternal(): Boolean {
        if (interstitial?.isLoaded == true) {
            interstitial?.show()
            return true
        }
        return false
    }

    override fun unloadInternal() {
        interstitial?.destroy()
        interstitial = null
    }

    private fun createListener() = object : InterstitialAdEventListener {
        override fun onAdLoaded() {
            notifyListenerThatAdWasLoaded()
        }

        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
            notifyListenerThatAdFailedToLoad(adRequestError.description)
        }

        override fun onAdShown() {
            // The pause notice is sent before the shown notice.
            notifyListenerPauseForAd()
            notifyListenerThatAdIsShown()
        }

        override fun onAdDismissed() {}
        // Leaving the application is reported as a click; dismissal and return are not passed on.
        override fun onLeftApplication() = notifyListenerThatAdWasClicked()
        override fun onReturnedToApplication() {}
    }
}
