/*
 * Loads an AATKit native placement for the Google mobile ads custom event native interface.
 * requestNativeAd sets up AATKit from the server parameter, creates a native placement, registers
 * a NativeAdAATKitListener built with the app resources and this instance, then starts a load. The
 * Google listener is stored in the public listener field before that object is created.
 */
package com.taltator.addapptr.internal.googleadapter

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import com.google.android.gms.ads.mediation.NativeMediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventNative
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener
import com.taltator.addapptr.AATKit
import com.taltator.addapptr.PlacementSize

class AddapptrEventNativeAd : CustomEventNative {
    private var aatKitListener: AATKitListener? = null
    var listener: CustomEventNativeListener? = null

    companion object {
        const val EMPTY_JSON = "{}"
    }

    private fun createAATKitListener(resources: Resources): AATKitListener {
        return NativeAdAATKitListener(
            resources,
            this
        )
    }

    override fun onDestroy() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun requestNativeAd(
        context: Context,
        listener: CustomEventNativeListener,
        serverParameter: String?,
        nativeMediationAdRequest: NativeMediationAdRequest,
        customEventExtras: Bundle?
    ) {
        // Falls back to "{}" when no server parameter is given.
        val jsonConfig = AATKitAdmobAdapter.createConfigJson(serverParameter ?: EMPTY_JSON)
        AATKitAdmobAdapter.initializeIfNeeded(jsonConfig, context)
        val placementId = AATKit.createPlacement(
            AATKitAdmobAdapter.getPlacementName(jsonConfig, PlacementSize.Native),
            PlacementSize.Native
        )
        this.listener = listener
        val aatKitListener = createAATKitListener(context.resources)
        AATKitAdmobAdapter.addAATKitListener(placementId, aatKitListener)
        this.aatKitListener = aatKitListener
        // The reload comes after registration, so load results for this placement have a listener.
        AATKit.reloadPlacement(placementId)
    }
}
