/*
 * Loads a Rubicon bid and shows its markup through the MRAID fullscreen base class. load first
 * runs the base setup and then starts the request through RubiconHelper. The request's listener
 * either parses the bid or reports the failure, and the parsed price is kept for getPrice.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.internal.ad.networkhelpers.RubiconHelper
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

internal class RubiconFullscreen : MraidFullscreen() {
    /**
     * Stays 0.0 until a response is parsed.
     */
    private var rubiconPrice = 0.0
    override fun getPrice(): Double {
        return rubiconPrice
    }

    override fun load(activity: Activity, adId: String, size: BannerSize?): Boolean {
        super.load(activity, adId, size)
        return RubiconHelper.makeRequest(
            activity,
            adId,
            size,
            targetingInformation,
            config,
            createListener()
        )
    }

    private fun createListener(): RubiconHelper.LoadListener {
        return object : RubiconHelper.LoadListener {
            override fun onSucceeded(response: String) {
                val jsonTokener = JSONTokener(response)
                try {
                    val jsonRubicon = JSONObject(jsonTokener)
                    // Only the first seat and its first bid are used; an empty array makes
                    // getJSONObject throw JSONException, which lands in the catch. For
                    // {"seatbid":[{"bid":[{"adm":"X","price":1.5}]}]} the markup is X and getPrice
                    // returns 1.5.
                    val seat: JSONObject = jsonRubicon.getJSONArray("seatbid").getJSONObject(0)
                    val bid: JSONObject = seat.getJSONArray("bid").getJSONObject(0)
                    val adm = bid.getString("adm")
                    // The price is stored before onAdLoaded, so it is already set when loading is
                    // reported.
                    rubiconPrice = bid.getDouble("price")
                    onAdLoaded(adm, null)
                } catch (ex: JSONException) {
                    notifyListenerThatAdFailedToLoad("Failed to parse Rubicon JSON: " + ex.message)
                }
            }

            override fun onFailed(reason: String) {
                notifyListenerThatAdFailedToLoad(reason)
            }
        }
    }
}
