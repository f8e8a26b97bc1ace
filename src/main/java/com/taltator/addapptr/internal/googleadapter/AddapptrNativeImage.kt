/*
 * Wraps an image URL as a Google native ad image whose drawable is filled in asynchronously. The
 * constructor starts a thread that loads the bitmap and posts the drawable assignment to the main
 * looper. getDrawable therefore returns null until that post runs, or for good if loading fails.
 */
package com.taltator.addapptr.internal.googleadapter

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.android.gms.ads.formats.NativeAd
import com.taltator.addapptr.internal.module.Logger
import com.taltator.addapptr.internal.module.Utils

class AddapptrNativeImage(private val url: String, private val resources: Resources) :
    NativeAd.Image() {
    private var drawable: Drawable? = null

    init {
        // Load the bitmap off the main thread, then set the drawable on the main thread
        Thread(Runnable {
            Utils.loadBitmap(url)?.let {
                Handler(Looper.getMainLooper()).post {
                    drawable = BitmapDrawable(resources, it)
                }
            } ?: run {
                // On failure only a log entry is written, and drawable stays null.
                if (Logger.isLoggable(Log.ERROR)) {
                    Logger.e(Utils::class.java, "Error loading bitmap - bitmap is null!")
                }
            }
        }).start()
    }

    override fun getDrawable(): Drawable? {
        return drawable
    }

    override fun getScale(): Double {
        return 1.0
    }

    override fun getUri(): Uri {
        return Uri.parse(url)
    }
}
