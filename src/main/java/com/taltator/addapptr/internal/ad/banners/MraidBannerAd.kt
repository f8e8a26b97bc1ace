/*
 * Base for banners whose creative is HTML shown in an MRAID view. Subclasses call
 * prepareBannerView once they have the creative. It wraps the creative in a centering page and
 * builds the view with a listener that turns MRAID events into load, failure, click, pause and
 * dismiss notifications. The view is created only there, so getBannerView returns null until then
 * and again after unloadInternal.
 */
package com.taltator.addapptr.internal.ad.banners

import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.mraid.MRAIDView
import com.taltator.addapptr.mraid.MRAIDViewListener

internal abstract class MraidBannerAd : BannerAd() {
    private var bannerView: MRAIDView? = null

    final override fun getBannerView(): MRAIDView? = bannerView

    fun prepareBannerView(creative: String, baseUrl: String?) {
        // The table display on a full-size body, with a middle-aligned center cell, centers the
        // creative both horizontally and vertically.
        val s = "<html><head><style>body {width: 100%; height: 100%; padding:0; margin:0; display: table; } " +
                "center {display: table-cell; vertical-align: middle;}</style></head><body><center>" +
                creative + "</center></body></html>"

        bannerView = MRAIDView(
            activity,
            baseUrl,
            s,
            null,
            createListener()
        )
    }

    override fun unloadInternal() {
        bannerView?.destroy()
        bannerView = null
    }

    private fun createListener() = object : MRAIDViewListener {
        // Records whether the last interaction was an expand, so only closing an expanded ad
        // reports a dismissal.
        private var shouldNotifyClose: Boolean = false

        override fun onExpand() {
            shouldNotifyClose = true
            this@MraidBannerAd.notifyListenerPauseForAd()
            this@MraidBannerAd.notifyListenerThatAdWasClicked()
        }

        override fun onOpenBrowser() {
            // Opening a browser clears the flag, so a later close reports no dismissal.
            shouldNotifyClose = false
            this@MraidBannerAd.notifyListenerPauseForAd()
            this@MraidBannerAd.notifyListenerThatAdWasClicked()
        }

        override fun onResize(width: Int, height: Int, offsetX: Int, offsetY: Int): Boolean {
            // Resize requests are always refused.
            return false
        }

        override fun onClose() {
            if (shouldNotifyClose) {
                // The flag is reset, so a repeated close after one expand reports the dismissal
                // only once.
                shouldNotifyClose = false
                this@MraidBannerAd.fallbackNotifyListenerThatAdWasDismissed()
            }
        }

        override fun onLoaded() {
            this@MraidBannerAd.notifyListenerThatAdWasLoaded()
        }

        override fun onFailedToLoad(reason: String) {
            this@MraidBannerAd.notifyListenerThatAdFailedToLoad(reason)
        }
    }
}
