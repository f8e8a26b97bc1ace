/*
 * Base for fullscreen MRAID ads: it wraps a loaded creative in a minimal HTML page and shows it in
 * MraidFullscreenActivity. A subclass calls onAdLoaded with the creative. showInternal then
 * registers a broadcast receiver on the current activity, reports pause and shown, and starts the
 * activity with the HTML and base URL as extras. The receiver turns a click broadcast into a click
 * notification and unregisters itself on a click or on the finish broadcast; unloadInternal also
 * unregisters it if it is still present.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import com.taltator.addapptr.internal.ad.FullscreenAd
import com.taltator.addapptr.internal.module.Logger

internal abstract class MraidFullscreen : FullscreenAd() {

    private var finalHtml: String? = null
    private var baseUrl: String? = null
    private var broadcastReceiver: BroadcastReceiver? = null
    private var adShowingActivity: Activity? = null

    /**
     * Wraps the creative in a centered, zero-margin body with a fixed, non-scalable viewport, and
     * stores it with baseUrl for showInternal before reporting the load.
     */
    fun onAdLoaded(creative: String, baseUrl: String?) {
        finalHtml = "<html>" +
                "<head>" +
                "<meta name='viewport' content='initial-scale=1.0 user-scalable=no'>" +
                "<style>" +
                "body {" +
                "margin:0; " +
                "padding:0;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body><center>$creative</center></body>" +
                "</html>"
        this.baseUrl = baseUrl
        notifyListenerThatAdWasLoaded()
    }

    override fun showInternal(): Boolean {
        // The receiver is registered before the activity starts, so the activity's broadcasts can
        // reach it.
        broadcastReceiver = createBroadcastReceiver()
        val intentFilter = IntentFilter().apply {
            addAction("MRAID_FULLSCREEN_AD_CLICKED")
            addAction("MRAID_FULLSCREEN_ACTIVITY_FINISH")
        }
        adShowingActivity = activity.apply {
            // From API 33 the receiver is registered as not exported, so broadcasts from other
            // apps don't reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(broadcastReceiver, intentFilter)
            }
        }
        notifyListenerPauseForAd()
        notifyListenerThatAdIsShown()

        Intent(adShowingActivity, MraidFullscreenActivity::class.java).apply {
            putExtra("Intent_HTML", finalHtml)
            putExtra("Intent_base_URL", baseUrl)
        }.also {
            // The same activity is kept in adShowingActivity, which tryUnregisterReceiver later
            // uses to unregister.
            adShowingActivity?.startActivity(it)
        }

        // Returns true in every case.
        return true
    }

    override fun unloadInternal() {
        tryUnregisterReceiver()
        adShowingActivity = null
    }

    private fun createBroadcastReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A cleared field means the receiver was already let go, so any later broadcasts
                // are ignored.
                if (broadcastReceiver != null && intent.action != null) {
                    when (intent.action) {
                        "MRAID_FULLSCREEN_AD_CLICKED" -> {
                            tryUnregisterReceiver()
                            notifyListenerThatAdWasClicked()
                        }
                        "MRAID_FULLSCREEN_ACTIVITY_FINISH" -> {
                            tryUnregisterReceiver()
                        }
                    }
                }
            }
        }
    }

    private fun tryUnregisterReceiver() {
        // Unregistering an already removed receiver throws IllegalArgumentException, which is only
        // logged; the field is cleared either way, so later calls skip the attempt.
        if (adShowingActivity != null && broadcastReceiver != null) {
            try {
                adShowingActivity!!.unregisterReceiver(broadcastReceiver)
            } catch (exception: IllegalArgumentException) {
                if (Logger.isLoggable(Log.WARN)) Logger.w(
                    this@MraidFullscreen,
                    "Broadcast receiver already unregistered!"
                )
            }
        }
        broadcastReceiver = null
    }
}
