/*
 * Shows an MRAID creative full screen. onCreate reads the HTML and base URL from the launching
 * intent, and onStart wraps them in an MRAIDView with a square close button pinned to the top
 * right. The listener's onClose, the back key and the close button all end in finishActivity.
 * finishActivity tears down the view and broadcasts ActivityFinish before finishing. A
 * browser-open event broadcasts AdClicked and raises a flag, so the activity closes itself on its
 * next onResume.
 */
package com.taltator.addapptr.internal.ad.fullscreens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.FrameLayout.LayoutParams
import android.widget.ImageView
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.Utils
import com.taltator.addapptr.mraid.MRAIDView
import com.taltator.addapptr.mraid.MRAIDViewListener
import com.taltator.addapptr.mraid.internal.MRAIDNativeFeatureManager

internal class MraidFullscreenActivity : Activity() {
    companion object {
        const val ActivityFinish = "MRAID_FULLSCREEN_ACTIVITY_FINISH"
        const val AdClicked = "MRAID_FULLSCREEN_AD_CLICKED"
        /**
         * The launcher must fill these extra keys; a missing extra leaves the matching field null,
         * and that null is passed unchanged to MRAIDView.
         */
        const val INTENT_HTML = "Intent_HTML"
        const val INTENT_BASE_URL = "Intent_base_URL"
        /**
         * Used for both width and height of the close button after Utils.convertDpToPixel, so the
         * button is square.
         */
        private const val CLOSE_BUTTON_SIZE = 44
    }

    private var mraidView: MRAIDView? = null
    private var baseUrl: String? = null
    private var htmlString: String? = null
    /**
     * Set by onOpenBrowser and read in onResume; it is never reset, because acting on it finishes
     * the activity.
     */
    private var shouldCloseAfterClick: Boolean = false

    private fun createListener(): MRAIDViewListener {
        return object : MRAIDViewListener {
            override fun onLoaded() {
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Logger.v(this@MraidFullscreenActivity, "MRAID view loaded")
                }
            }

            override fun onOpenBrowser() {
                // The click is broadcast at once, while closing waits for onResume, so the
                // activity stays in place while the browser is in front.
                sendBroadcast(Intent().apply { action = AdClicked })
                shouldCloseAfterClick = true
            }

            override fun onClose() {
                finishActivity()
            }

            override fun onResize(width: Int, height: Int, offsetX: Int, offsetY: Int): Boolean {
                // Answers false to every resize request, whatever the size or offset.
                return false
            }

            override fun onExpand() {}

            override fun onFailedToLoad(reason: String) {
                if (Logger.isLoggable(Log.VERBOSE)) {
                    Logger.v(this@MraidFullscreenActivity, "MRAID view failed to load: $reason")
                }
            }
        }
    }

    private fun finishActivity() {
        // Detaches and destroys the view before the field is cleared, so a repeated call skips
        // this block.
        mraidView?.let { view ->
            (view.parent as ViewGroup).removeView(view)
            view.destroy()
        }
        mraidView = null
        // The finish broadcast goes out on every call, after the view is gone.
        sendBroadcast(Intent().apply { action = ActivityFinish })
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back uses the same teardown as the close button, so the finish broadcast is sent here
        // too.
        finishActivity()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val intent = intent
        // The extras are read here because onCreate runs before onStart, which hands them to the
        // MRAIDView.
        htmlString = intent.getStringExtra(INTENT_HTML)
        baseUrl = intent.getStringExtra(INTENT_BASE_URL)
    }

    public override fun onResume() {
        super.onResume()
        if (shouldCloseAfterClick) {
            finishActivity()
        }
    }

    /**
     * This runs on every start, but builds the MRAIDView and layout only when none exists yet,
     * so becoming visible again keeps the current ad.
     */
    override fun onStart() {
        super.onStart()
        if (mraidView != null) return
        val context: Context = this
        val layout = FrameLayout(context)

        // only inline video is enabled as native feature
        val supportedFeatures: MutableList<MRAIDNativeFeatureManager.Feature> = ArrayList()
        supportedFeatures.add(MRAIDNativeFeatureManager.Feature.INLINE_VIDEO)

        // Built from the extras captured in onCreate, with a fresh listener from createListener.
        mraidView = MRAIDView(
            context,
            baseUrl,
            htmlString,
            supportedFeatures,
            createListener(),
            true
        )
        // The close button is drawn with CloseDrawable, and a tap runs the same teardown as
        // onClose and Back.
        val b = ImageView(context)
        b.setImageDrawable(CloseDrawable())
        b.setOnClickListener { finishActivity() }

        // add MRAIDView
        layout.addView(
            mraidView, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )
        // add close button on top
        layout.addView(
            b, LayoutParams(
                Utils.convertDpToPixel(context, CLOSE_BUTTON_SIZE),
                Utils.convertDpToPixel(context, CLOSE_BUTTON_SIZE),
                Gravity.TOP or Gravity.RIGHT
            )
        )
        // The FrameLayout fills the window; inside it the ad fills the space and the button sits
        // pinned above it.
        setContentView(
            layout, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
    }
}
