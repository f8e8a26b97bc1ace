/*
 * Loads a Rubicon banner. The helper sends the bid request, and the listener reads the first bid
 * of the first seat from the JSON reply. It keeps that bid's price for getPrice and hands the
 * bid's markup to the MRAID base, which builds the view on the UI thread.
 */
package com.taltator.addapptr.internal.ad.banners

import android.app.Activity
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.internal.ad.networkhelpers.RubiconHelper
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

internal class RubiconBanner : MraidBannerAd() {
    /**
     * Stays 0.0 until a bid has been parsed.
     */
    private var price: Double = 0.0

    override fun getPrice(): Double = price

    override fun load(activity: Activity, adId: String, size: BannerSize?): Boolean {
        super.load(activity, adId, size)
        return RubiconHelper.makeRequest(activity, adId, size, targetingInformation, config, createListener())
    }

    private fun createListener() = object : RubiconHelper.LoadListener {
        override fun onSucceeded(response: String) {
            val tokener = JSONTokener(response)
            try {
                // A missing seatbid or bid array, an empty array or a missing field throws
                // JSONException and fails the load.
                val seatbid = JSONObject(tokener).getJSONArray("seatbid").getJSONObject(0)
                val bid = seatbid.getJSONArray("bid").getJSONObject(0)

                val creative = bid.getString("adm")
                price = bid.getDouble("price")

                // runOnUiThread builds the view on the UI thread, whichever thread delivered the
                // reply.
                activity.runOnUiThread {
                    prepareBannerView(creative, null)
                }
            } catch (e: JSONException) {
                this@RubiconBanner.notifyListenerThatAdFailedToLoad("Failed to parse Rubicon JSON: " + e.message)
            }
        }

        override fun onFailed(reason: String) {
            this@RubiconBanner.notifyListenerThatAdFailedToLoad(reason)
        }
    }
}
