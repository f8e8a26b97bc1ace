/*
 * Loads a Bluestack native ad through the MNG SDK and exposes its fields as assets. load splits
 * the ad id into publisher and placement, initializes the SDK and starts a native request on a new
 * factory. The native listener fills the assets and the branding logo, keeps the loaded object and
 * reports success. attachToLayout registers views with that object for interaction, the click
 * listener forwards clicks, and unloadInternal releases everything that load and the listener
 * created.
 */
package com.taltator.addapptr.internal.ad.nativeads

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.taltator.addapptr.BannerSize
import com.taltator.addapptr.internal.ad.NativeAd
import com.taltator.addapptr.internal.ad.networkhelpers.BluestackHelper
import com.taltator.addapptr.internal.module.Logger
import com.mngads.MNGAdsFactory
import com.mngads.MNGNativeObject
import com.mngads.listener.MNGClickListener
import com.mngads.listener.MNGNativeListener
import com.mngads.views.MAdvertiseNativeContainer

internal class BluestackNativeAd : NativeAd() {
    private var bluestackBrandingLogo: ImageView? = null
    private var mngAdsNativeAdsFactory: MNGAdsFactory? = null
    /**
     * This is set only after a successful native load; isReady depends on it, and unloadInternal
     * destroys it.
     */
    private var mngNativeObject: MNGNativeObject? = null

    private fun createMngNativeListener(): MNGNativeListener {
        return object : MNGNativeListener {
            override fun nativeObjectDidLoad(mngNativeObject: MNGNativeObject) {
                // Maps the SDK fields to asset keys: title, body, call to action and social
                // context become headline, description, cta and advertiser.
                setAsset("headline", mngNativeObject.title)
                setAsset("description", mngNativeObject.body)
                setAsset("cta", mngNativeObject.callToAction)
                setAsset("advertiser", mngNativeObject.socialContext)

                // The badge bitmap is wrapped in a new ImageView, which getBrandingLogo returns.
                bluestackBrandingLogo = ImageView(activity)
                bluestackBrandingLogo!!.setImageBitmap(mngNativeObject.badge)
                // Stored before notifying, so isReady is already true when the listener is told.
                this@BluestackNativeAd.mngNativeObject = mngNativeObject
                notifyListenerThatAdWasLoaded()
            }

            override fun nativeObjectDidFail(e: Exception) {
                notifyListenerThatAdFailedToLoad(e.localizedMessage)
            }
        }
    }

    private fun createMngClickListener(): MNGClickListener {
        return MNGClickListener {
            // The pause is signalled before the click.
            notifyListenerPauseForAd()
            notifyListenerThatAdWasClicked()
        }
    }

    override fun attachToLayout(
        layout: ViewGroup,
        mainImageView: View?,
        iconView: View?,
        ctaView: View?
    ) {
        super.attachToLayout(layout, mainImageView, iconView, ctaView)
        // Registration needs the layout to be a MAdvertiseNativeContainer, the main image a
        // ViewGroup and the icon an ImageView. If no object has loaded yet, the call is skipped
        // without any log.
        if (layout is MAdvertiseNativeContainer && mainImageView is ViewGroup && iconView is ImageView) {
            mngNativeObject?.registerViewForInteraction(
                layout,
                mainImageView, iconView, ctaView
            )
        } else {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(
                    this,
                    "Failed to attach Bluestack Native Ad to layout. Passed views do not match Bluestack requirements."
                )
            }
        }
    }

    public override fun getBrandingLogo(): View? {
        return bluestackBrandingLogo
    }

    public override fun isExpired(): Boolean {
        // Always false, so this ad never reports itself expired.
        return false
    }

    public override fun isReady(): Boolean {
        return mngNativeObject != null
    }

    override fun load(activity: Activity, adId: String, size: BannerSize?): Boolean {
        super.load(activity, adId, size)
        // adId is expected in the form "PUBLISHER_ID:PLACEMENT_ID"
        val configParts = adId.split(":".toRegex(), limit = 0)
        if (configParts.size < 2) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(
                    BluestackNativeAd::class.java,
                    "Not enough arguments for Bluestack config! Check your network key configuration."
                )
            }
            notifyListenerThatAdFailedToLoad("AdId does not have two required parts")
            return false
        }
        val publisherId = configParts[0]
        val placementId = configParts[1]
        var result = false
        try {
            BluestackHelper.initialize(activity, publisherId)
            // For the example above this builds "/p1/s2".
            val placementIdFull = String.format("/%s/%s", publisherId, placementId)
            val factory = MNGAdsFactory(activity)
            factory.setPlacementId(placementIdFull)
            factory.setNativeListener(createMngNativeListener())
            factory.setClickListener(createMngClickListener())
            factory.loadNative(BluestackHelper.createMngPreference(activity, targetingInformation))
            // The factory is kept only when loadNative returns without throwing; true here means
            // the request was started, not that an ad has loaded.
            mngAdsNativeAdsFactory = factory
            result = true
        } catch (exception: Exception) {
            // Any exception from initialization or the factory is reported as a load failure, and
            // load returns false.
            notifyListenerThatAdFailedToLoad(exception.message)
        }
        return result
    }

    override fun unloadInternal() {
        super.unloadInternal()
        // Releases the factory and destroys the loaded object, so afterward isReady is false and
        // getBrandingLogo returns null.
        mngAdsNativeAdsFactory?.releaseMemory()
        mngAdsNativeAdsFactory = null
        mngNativeObject?.destroy()
        mngNativeObject = null
        bluestackBrandingLogo = null
    }
}
