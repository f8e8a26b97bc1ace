/*
 * Button container that inflates one of two layouts when it is constructed, choosing by a
 * process-wide flag kept in its companion object.
 */
package com.ralnodor.whatsapp.stickers.services.stickers.ui

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.ralnodor.whatsapp.stickers.R
import com.ralnodor.whatsapp.stickers.services.firebase.utils.CrashlyticsUtils
import com.yandex.metrica.YandexMetrica
import kotlin.jvm.JvmStatic

class AddToWhatsAppBtn(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout(context, attrs) {


    /**
     * The flag is read only in init, so it must be set before the button is created; buttons
     * already built keep their layout.
     */
    companion object {
     @JvmStatic
        fun setShowCommonBannerIntoStickersPackPage(value: Boolean) {
            showCommonBannerIntoStickersPackPage = value
        }
        private var showCommonBannerIntoStickersPackPage = false
    }

    init {
        try {
                // True selects the floating layout; false, the default, selects the inline one.
                if (showCommonBannerIntoStickersPackPage) {
                    inflate(context, R.layout.floating_add_to_whatsapp_btn, this)
                }
                else inflate(context, R.layout.add_to_whatsapp_btn, this)

        } catch (e: Exception) {
            // Inflation errors are reported and swallowed, which leaves the view empty.
            YandexMetrica.reportEvent("errorOnFloatingAddToWhatsAppBtnInflate")
            CrashlyticsUtils.logException(e)
        }
    }
}
