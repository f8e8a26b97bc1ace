/*
 * Loads VAST ads for a placement. Before an ad starts loading, it receives two sets of stored
 * request parameters: the general set and the set for its own network. Once loaded, the ad is
 * handed to every listener as VAST ad data. Parameters are recorded through
 * setVASTRequestParameters, keyed by their adNetwork, so they reach an ad only if they are set
 * before its loading starts. An ad of any other type is only logged as an error.
 */
package com.taltator.addapptr.internal

import android.util.Log
import com.taltator.addapptr.AdNetwork
import com.taltator.addapptr.AdType
import com.taltator.addapptr.PlacementSize
import com.taltator.addapptr.VASTRequestParameters
import com.taltator.addapptr.ad.VASTAdData
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.ad.VASTAd
import com.taltator.addapptr.internal.module.Logger

internal class VASTPlacement(name: String, size: PlacementSize) :
    ImpressionCappingPlacement(name, size, true, false) {

    /**
     * Parameters not tied to a network are stored under the null key, so the null-keyed read in
     * handleAdWillStartLoading yields null unless something is stored there.
     */
    private val requestParameters: MutableMap<AdNetwork?, VASTRequestParameters> =
        HashMap<AdNetwork?, VASTRequestParameters>()

    override fun countAdSpace() {
        reportAdSpace()
    }

    override fun getAdType(): AdType = AdType.VAST

    override fun handleAdLoad(ad: Ad) {
        super.handleAdLoad(ad)
        // The base handling in super runs first even for a non-VAST ad, so only the listener
        // callback is skipped in that case.
        if (ad !is VASTAd) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "returned ad is not an instance of VAST ad!")
            }
            return
        }

        listeners.forEach { it.onPlacementHaveVASTAd(this, ad as VASTAdData) }
    }

    override fun handleAdWillStartLoading(ad: Ad) {
        val vastAd = ad as? VASTAd ?: run {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(this, "Returned ad is not an instance of VASTAd!")
            }
            return
        }

        // The first argument holds parameters set without a network and the second holds those for
        // this ad's network. Either is null when nothing was stored under that key.
        vastAd.setRequestParams(
            requestParameters[null],
            requestParameters[vastAd.config.network]
        )
    }

    override fun shouldNotifyDelegateAboutAdLoad(): Boolean = false

    fun setVASTRequestParameters(parameters: VASTRequestParameters) {
        // A later call for the same network, or again with no network, replaces the earlier
        // parameters for that key.
        requestParameters[parameters.adNetwork] = parameters
    }
}
