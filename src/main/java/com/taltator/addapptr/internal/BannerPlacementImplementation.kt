/*
 * Serves banner requests for one placement through a small pool of loaders, capped at the
 * configured number of workers. A request passes through requestAd validation, then
 * requestAdInternal, which hands it to a free loader, queues it in pendingRequests, or, while no
 * configs exist, parks it behind a ten-second failure timeout. Each loader gets a delegate bound
 * to its request; on success the ad is wrapped in a BannerPlacementLayout and given to the
 * request's completion listener, and every finished load frees its loader and posts the next
 * queued request. New loaders can only be created between onResume, which stores a weak activity
 * reference and drains the queue, and onPause, which clears it. Loaded ads stay in a weak list
 * until their layout reports destruction.
 */
package com.taltator.addapptr.internal

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.Gravity
import com.taltator.addapptr.AdType
import com.taltator.addapptr.BannerConfiguration
import com.taltator.addapptr.BannerPlacement
import com.taltator.addapptr.BannerPlacementLayout
import com.taltator.addapptr.BannerRequest
import com.taltator.addapptr.BannerRequestCompletionListener
import com.taltator.addapptr.BannerRequestError
import com.taltator.addapptr.PlacementSize
import com.taltator.addapptr.internal.ad.Ad
import com.taltator.addapptr.internal.ad.BannerAd
import com.taltator.addapptr.internal.config.AbstractAdConfig
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.ServerLogger
import com.taltator.addapptr.internal.module.SynchronizedWeakList
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.LinkedList
import java.util.Queue

/**
 * Implementing BannerDestroyListener lets each layout built here report back when its ad should
 * leave loadedBannersWeakList.
 */
class BannerPlacementImplementation(
    name: String,
    context: Context,
    configuration: BannerConfiguration?
) : Placement(name, PlacementSize.MultiSizeBanner, false, false), BannerPlacement,
    BannerPlacementLayout.BannerDestroyListener {

    override fun getAdType(): AdType = AdType.BANNER

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the placement, so
     * queued dispatches and no-config timeouts run on that thread.
     */
    private val handler = Handler()
    /**
     * Each entry is both a scheduled timeout and the record used to cancel the request or replay
     * it once configs arrive.
     */
    private val emptyConfigAdFailRunnables: MutableList<NoConfigTimeoutRunnable> = ArrayList()

    /**
     * Builds its own BannerConfiguration from the caller's one, or a default one when null is
     * passed.
     */
    private val configuration: BannerConfiguration = if (configuration == null) {
        BannerConfiguration()
    } else {
        BannerConfiguration(configuration)
    }
    /**
     * Loaders are only ever added here, never removed; one counts as free while its isLoading flag
     * is false.
     */
    private val adLoaders = ArrayList<BannerAdProvider>()
    /**
     * Maps each in-flight request to its loader so cancel can stop the right one and
     * onAdLoadFinished can drop the entry.
     */
    private val currentAdRequests = HashMap<BannerRequest, BannerAdProvider>()
    /**
     * FIFO of requests that found no usable loader; one is dispatched after each finished load and
     * several on resume.
     */
    private val pendingRequests: Queue<BannerRequest> = LinkedList()
    /**
     * Needed by getAdLoader to create loaders; null or cleared means no new loader can be made.
     */
    private var activityReference: WeakReference<Activity>? = null
    internal val loadedBannersWeakList = SynchronizedWeakList<Ad>()
    private val applicationContext: Context = context

    /**
     * Returns a delegate tied to one request and loader pair; only the loaded and failed callbacks
     * act, the rest are no-ops.
     */
    private fun createLoadListener(
        request: BannerRequest,
        loader: BannerAdProvider,
        listener: BannerRequestCompletionListener?
    ): AdLoader.Delegate {
        return object : AdLoader.Delegate {
            override fun onAdRequested(config: AbstractAdConfig) {
            }

            override fun onAdWillStartLoading(ad: Ad) {
            }

            override fun onAdLoaded(ad: Ad) {
                // A cancelled request already got its cancellation error from cancel, so the ad is
                // discarded and only the loader is released, without calling the listener.
                if (request.isCancelled) {
                    if (Logger.isLoggable(Log.INFO)) {
                        Logger.i(
                            this@BannerPlacementImplementation,
                            "Loaded ad for cancelled request: $request"
                        )
                    }
                    ad.unload()
                    onAdLoadFinished(request, loader)
                } else {
                    if (Logger.isLoggable(Log.INFO)) {
                        Logger.i(
                            this@BannerPlacementImplementation,
                            "Loaded ad for placement $realName (reporting name:$reportingName) and request: $request"
                        )
                    }
                    handleAdLoad(ad)
                    // A null layout means the ad config had no banner size, so the ad is unloaded
                    // and the listener gets an error instead.
                    val layout = prepareNewBannerPlacementLayout(ad)
                    if (layout != null) {
                        // Registering the destroy listener is what later removes this ad from
                        // loadedBannersWeakList.
                        layout.setDestroyListener(this@BannerPlacementImplementation)
                        loadedBannersWeakList.add(ad)
                        // The loader is cleared and the next queued request posted before the
                        // listener runs, so work continues even if the listener throws.
                        onAdLoadFinished(request, loader)
                        listener?.onRequestCompleted(layout, null)
                    } else {
                        ad.unload()
                        onAdLoadFinished(request, loader)
                        if (Logger.isLoggable(Log.ERROR)) {
                            Logger.e(
                                this@BannerPlacementImplementation,
                                "Ad for placement $realName (reporting name:$reportingName) and request: $request was loaded, but failed to prepare placement layout."
                            )
                        }
                        listener?.onRequestCompleted(
                            null,
                            BannerRequestError("Failed to prepare placement layout")
                        )
                    }
                }
            }

            override fun onFailedToLoadAd(reason: String?) {
                // The loader is released first; the listener is skipped for cancelled requests
                // because cancel already reported them.
                onAdLoadFinished(request, loader)
                if (Logger.isLoggable(Log.INFO)) {
                    Logger.i(
                        this@BannerPlacementImplementation,
                        "Failed to load ad for placement $realName (reporting name:$reportingName) and request: $request"
                    )
                }
                if (listener != null && !request.isCancelled) {
                    listener.onRequestCompleted(null, BannerRequestError(reason))
                }
            }

            override fun onAdNotRequested(config: AbstractAdConfig) {
            }

            override fun onAdResponse(config: AbstractAdConfig) {
            }
        }
    }

    /**
     * Reuses the first idle loader; otherwise creates one only while under numberOfWorkers and
     * with a live activity. For example, with two workers both loading, it returns null and the
     * caller queues the request.
     */
    private fun getAdLoader(): BannerAdProvider? {
        var loader: BannerAdProvider? =
            adLoaders.firstOrNull { bannerAdProvider -> !bannerAdProvider.isLoading }
        if (loader == null && adLoaders.size < configuration.numberOfWorkers) {
            activityReference?.get()?.let {
                loader = BannerAdProvider(size, stats, realName)
                // The new loader is resumed with the current activity so it matches the lifecycle
                // state of the existing ones.
                loader!!.onResume(it)
                adLoaders.add(loader!!)
            } ?: run {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.e(this@BannerPlacementImplementation, "Cannot prepare ad loader- activity is null!")
                }
            }
        }
        return loader
    }

    /**
     * Detaches the request and listener from the loader and dispatches at most one queued request,
     * posted to a later handler turn rather than run inside the current callback.
     */
    @Synchronized
    internal fun onAdLoadFinished(
        request: BannerRequest,
        loader: BannerAdProvider
    ) {
        loader.listener = null
        loader.request = null
        currentAdRequests.remove(request)
        val nextRequest = pendingRequests.poll()
        if (nextRequest != null) {
            handler.post { requestAdInternal(nextRequest) }
        }
    }

    private fun postOnNoConfigFailTimeoutAction(request: BannerRequest) {
        val r = NoConfigTimeoutRunnable(request)
        emptyConfigAdFailRunnables.add(r)
        // After 10000 ms the request fails with an empty-config error unless
        // configsFinishedDownloading or cancel removes the runnable first.
        handler.postDelayed(r, 10000)
    }

    /**
     * Only ads whose config carries a bannerSize get a layout, and such ads are cast to BannerAd.
     * A custom size wins and supplies its own pixel flag; the fixed config size is always passed
     * as non-pixel dimensions. The layout centres the ad.
     */
    internal fun prepareNewBannerPlacementLayout(ad: Ad): BannerPlacementLayout? {
        val layout: BannerPlacementLayout?
        if (ad.config.bannerSize != null) {
            val bannerAd = ad as BannerAd
            val customSize = bannerAd.customSize
            val width: Int
            val height: Int
            val areBannerDimensionsInPixels: Boolean
            if (customSize != null) {
                // Custom banner size
                width = customSize.width
                height = customSize.height
                areBannerDimensionsInPixels = customSize.areDimensionsInPixels()
            } else {
                // Fixed banner size
                width = ad.config.bannerSize!!.width
                height = ad.config.bannerSize!!.height
                areBannerDimensionsInPixels = false
            }
            layout = BannerPlacementLayout(
                width, height, Gravity.CENTER, applicationContext,
                areBannerDimensionsInPixels
            )
            layout.presentAd(bannerAd)
        } else {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(
                    this@BannerPlacementImplementation,
                    "Error, banner ad does not have information about size."
                )
            }
            layout = null
        }
        return layout
    }

    /**
     * Synchronized because it reads and mutates the loader pool, request map and queue that
     * callbacks and cancel also touch.
     */
    @Synchronized
    private fun requestAdInternal(request: BannerRequest) {
        // With no configs yet there is nothing to load, so the request waits for configs behind a
        // timeout instead of occupying a loader.
        if (configs.isNotEmpty()) {
            if (Logger.isLoggable(Log.INFO)) {
                Logger.i(this, "Loading ad for placement $realName (reporting name:$reportingName) with request: $request")
            }
            if (ServerLogger.shouldLog(ServerLogger.Event.LOGLOAD)) {
                ServerLogger.log("LoadAd called for placement:$reportingName, size:$size")
            }
            val adLoader = getAdLoader()
            if (adLoader != null) {
                // The listener is attached and the request recorded before load starts, so
                // callbacks and cancel can find them.
                adLoader.listener = createLoadListener(request, adLoader, request.completionListener)
                currentAdRequests[request] = adLoader
                adLoader.request = request
                adLoader.load(configs, null)
            } else {
                pendingRequests.add(request)
            }
        } else {
            if (ServerLogger.shouldLog(ServerLogger.Event.LOGLOAD)) {
                ServerLogger.log("LoadAd called for placement without rules available:$reportingName, size:$size")
            }
            postOnNoConfigFailTimeoutAction(request)
        }
    }

    override fun requestAd(
        request: BannerRequest?,
        listener: BannerRequestCompletionListener?,
    ) {
        if (Logger.isLoggable(Log.INFO)) {
            Logger.i(
                this@BannerPlacementImplementation,
                "Requested ad for placement $realName (reporting name:$reportingName) with request: $request and listener: $listener"
            )
        }
        // Checks run in order; only the paused-activity case reports to the listener and consumes
        // the request, while the other rejections just log.
        if (request == null) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(
                    this@BannerPlacementImplementation,
                    "Ad request ignored, request cannot be null."
                )
            }
        } else if (listener == null) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(
                    this@BannerPlacementImplementation,
                    "Ad request ignored, completion listener cannot be null."
                )
            }
        } else if (!isActivityResumed) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(
                    this@BannerPlacementImplementation,
                    "Cannot reload placement: $realName (reporting name:$reportingName) with ad request: $request, activity is paused!"
                )
            }
            listener.onRequestCompleted(null, BannerRequestError("Activity is paused!"))
            request.wasUtilized = true
        } else if (request.isCancelled) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(
                    this@BannerPlacementImplementation,
                    "Ad request ignored, this banner request was cancelled."
                )
            }
        } else if (request.wasUtilized) {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(
                    this@BannerPlacementImplementation,
                    "Ad request ignored, this banner request has already been utilized."
                )
            }
        } else {
            // A request is single-use: marking it here makes any later requestAd with the same
            // object be rejected.
            request.wasUtilized = true
            request.completionListener = listener
            // With automatic counting, every accepted request counts one ad space.
            if (!configuration.isManualAdSpaceCounting) {
                super.reportAdSpace()
            }
            requestAdInternal(request)
        }
    }

    /**
     * Marks the request cancelled, then undoes whichever stage it reached: stops its in-flight
     * loader, removes it from the queue, or cancels its no-config timeout. The listener gets the
     * cancellation error whichever branch ran.
     */
    @Synchronized
    override fun cancel(request: BannerRequest) {
        if (Logger.isLoggable(Log.INFO)) {
            Logger.i(
                this@BannerPlacementImplementation,
                "Canceling request: $request for placement $realName (reporting name:$reportingName)"
            )
        }
        if (!request.isCancelled) {
            request.isCancelled = true
            val adProvider = currentAdRequests[request]
            if (adProvider != null) {
                adProvider.cancel()
                onAdLoadFinished(request, adProvider)
            } else if (pendingRequests.contains(request)) {
                pendingRequests.remove(request)
            } else {
                val r = emptyConfigAdFailRunnables.find { runnable -> runnable.request == request }
                if (r != null) {
                    handler.removeCallbacks(r)
                    emptyConfigAdFailRunnables.remove(r)
                }
            }
        }
        val bannerRequestCompletionListener = request.completionListener
        bannerRequestCompletionListener?.onRequestCompleted(
            null,
            BannerRequestError("Request has been cancelled")
        )
    }

    /**
     * Timeouts are collected into a copy and the list cleared before replaying, because
     * requestAdInternal adds new runnables when configs are still empty, and adding while
     * iterating the list would throw.
     */
    override fun configsFinishedDownloading() {
        super.configsFinishedDownloading()
        val pendingRequestsCopy = ArrayList<BannerRequest>()
        for (r in emptyConfigAdFailRunnables) {
            handler.removeCallbacks(r)
            pendingRequestsCopy.add(r.request)
        }
        emptyConfigAdFailRunnables.clear()
        for (i in pendingRequestsCopy) {
            requestAdInternal(i)
        }
    }

    /**
     * Fires only if configs did not arrive in time; it removes its own entry so later cancel or
     * replay ignore it.
     */
    private inner class NoConfigTimeoutRunnable(val request: BannerRequest) : Runnable {
        override fun run() {
            emptyConfigAdFailRunnables.remove(this)
            request.completionListener?.onRequestCompleted(
                null,
                BannerRequestError("Config for placement: $realName (reporting name:$reportingName) is empty")
            )
        }
    }

    /**
     * Only honoured in manual counting mode, the counterpart of the automatic count in requestAd.
     */
    override fun countAdSpace() {
        if (Logger.isLoggable(Log.INFO)) {
            Logger.i(
                this@BannerPlacementImplementation,
                "CountAdSpace method called for placement $realName (reporting name:$reportingName)"
            )
        }
        if (configuration.isManualAdSpaceCounting) {
            super.reportAdSpace()
        } else {
            if (Logger.isLoggable(Log.ERROR)) {
                Logger.e(
                    this@BannerPlacementImplementation,
                    "Automatic adspace counting is enabled, manual counting is not permitted."
                )
            }
        }
    }

    /**
     * The activity reference is stored before draining the queue, since getAdLoader needs it to
     * create loaders. Only free worker slots are filled: with three workers, one loader and five
     * queued requests, min(5, 2) = 2 requests are dispatched.
     */
    @Synchronized
    override fun onResume(activity: Activity) {
        super.onResume(activity)
        for (loader in adLoaders) {
            loader.onResume(activity)
        }
        synchronized(loadedBannersWeakList) {
            for (loadedAd in loadedBannersWeakList) {
                loadedAd?.resume(activity)
            }
        }
        activityReference = WeakReference(activity)
        if (pendingRequests.isNotEmpty() && adLoaders.size < configuration.numberOfWorkers) {
            val pendingRequestsToMake = Math.min(
                pendingRequests.size, configuration.numberOfWorkers - adLoaders.size
            )
            for (i in 0 until pendingRequestsToMake) {
                val request = pendingRequests.poll()
                if (request != null) {
                    requestAdInternal(request)
                } else {
                    if (Logger.isLoggable(Log.ERROR)) {
                        Logger.e(
                            this,
                            "Failed to request ad reload on resume, pending requests queue is already empty."
                        )
                    }
                }
            }
        }
    }

    /**
     * This placement only loads through requestAd, so reload is rejected and always returns false.
     */
    override fun reload(force: Boolean): Boolean {
        if (Logger.isLoggable(Log.ERROR)) {
            Logger.e(
                this@BannerPlacementImplementation,
                "Cannot call \"reloadPlacement\" on this type of placement. Use BannerPlacement.requestAd method instead."
            )
        }
        return false
    }

    /**
     * Clearing the activity reference stops getAdLoader from creating loaders while paused;
     * requests then queue until onResume.
     */
    override fun onPause() {
        super.onPause()
        for (loader in adLoaders) {
            loader.onPause()
        }
        synchronized(loadedBannersWeakList) {
            for (loadedAd in loadedBannersWeakList) {
                loadedAd?.pause()
            }
        }
        activityReference?.clear()
    }

    /**
     * Called by a layout built in prepareNewBannerPlacementLayout once it is destroyed.
     */
    override fun onBannerDestroy(ad: Ad) {
        loadedBannersWeakList.remove<Ad?>(ad)
    }

    /**
     * Joins the network names of live loaded ads with commas, falls back to the parent result when
     * the list is empty, and returns a fixed error text if iteration throws.
     */
    override fun getLoadedAdNames(): String {
        return if (!loadedBannersWeakList.isEmpty()) {
            val adNames = StringBuilder()
            try {
                synchronized(loadedBannersWeakList) {
                    for (loadedAd in loadedBannersWeakList) {
                        if (loadedAd != null) {
                            if (adNames.isNotEmpty()) {
                                adNames.append(", ")
                            }
                            adNames.append(loadedAd.config.network.toString())
                        }
                    }
                }
            } catch (e: Exception) {
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.e(this, "Exception when reading list of loaded ad names: " + e.message)
                }
                return "Error accessing list"
            }
            adNames.toString()
        } else {
            super.getLoadedAdNames()
        }
    }
}
