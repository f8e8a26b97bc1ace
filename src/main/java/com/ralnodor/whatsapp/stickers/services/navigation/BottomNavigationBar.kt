/*
 * Custom two-item bottom bar that inflates its layout into a CoordinatorLayout, forwards taps on
 * the stickers and animations items to one listener, and lets the host restyle both items for the
 * current page. A tap passes the item's view id to OnBottomNavigationListener, and the bar does
 * not change its own highlighting on click. Highlighting changes only when the host calls
 * manageStickersNavItem and manageAnimationsNavItem. Both methods ask PageUtil, through
 * shouldBeActiveStickersNavItem, which page is showing, so they belong after a page change.
 */
package com.ralnodor.whatsapp.stickers.services.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.ralnodor.whatsapp.stickers.R
import com.ralnodor.whatsapp.stickers.services.firebase.utils.CrashlyticsUtils
import com.ralnodor.whatsapp.stickers.util.PageUtil
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil
import com.yandex.metrica.YandexMetrica

class BottomNavigationBar(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout(context, attrs) {

    /**
     * Null until setBottomNavigationListener is called; while it is null, taps on either item do
     * nothing.
     */
    private var onBottomNavigationListener: OnBottomNavigationListener? = null

    private lateinit var navStickers: LinearLayout
    private lateinit var navStickersTitle: TextView
    private lateinit var navStickersIcon: ImageView

    private lateinit var navAnimation: LinearLayout
    private lateinit var navAnimationTitle: TextView
    private lateinit var navAnimationIcon: ImageView


    init {
        try {
                // manageStickersNavItem and manageAnimationsNavItem read the lateinit views
                // assigned below, so they depend on this block finishing without an exception.
                inflate(context, R.layout.bottom_navigation_view, this)

                // Stickers Nav Item
                navStickers = findViewById(R.id.navigation_stickers)!!
                navStickersTitle = findViewById(R.id.navigation_stickers_title)!!
                navStickersIcon = findViewById(R.id.navigation_stickers_image)!!

                //Animations Nav Item
                navAnimation = findViewById(R.id.navigation_animations)!!
                navAnimationTitle = findViewById(R.id.navigation_animations_title)!!
                navAnimationIcon = findViewById(R.id.navigation_animations_image)!!

                navStickers.setOnClickListener {
                    // The Boolean the listener returns is not used here.
                    onBottomNavigationListener?.onNavigationItemSelected(R.id.navigation_stickers)
                }

                navAnimation.setOnClickListener {
                    onBottomNavigationListener?.onNavigationItemSelected(R.id.navigation_animations)
                }

        } catch (e: Exception) {
            // Failures are reported to YandexMetrica and Crashlytics and then swallowed, so
            // constructing the bar still succeeds.
            YandexMetrica.reportEvent("errorOnBottomNavMenuInflate")
            CrashlyticsUtils.logException(e)
        }
    }

    //region Methods
    private fun manageNavItem(
        textView: TextView?,
        imageView: ImageView?,
        inactiveImgId: Int,
        activeImgId: Int,
        inactiveColorId: Int,
        activeColorId: Int,
        titleKey: String
    ) {
        if (textView != null && imageView != null) {
            val shouldBeActiveStickersNavItem = shouldBeActiveStickersNavItem()

            // Both choices depend on the stickers check, not on which item is passed: when the
            // check is true the inactive arguments are used, otherwise the active ones. E.g. on
            // the animation fragment the check is false, so the animations item gets
            // animations_icon_selected with colorPrimary and the stickers item gets
            // stickers_icon_unselected with navTxtColor.
            val imgId = if(!shouldBeActiveStickersNavItem) activeImgId else inactiveImgId
            val colorId =  if(!shouldBeActiveStickersNavItem) activeColorId else inactiveColorId

            // The title is translated again on every call, so a language change shows up the next
            // time the item is managed.
            textView.text = TranslatesUtil.translate(titleKey, context)
            textView.setTextColor(ContextCompat.getColor(context, colorId))
            imageView.setImageDrawable(
                AppCompatResources.getDrawable(context, imgId)
            )
        }
    }

    /**
     * True only when PageUtil matches none of the listed pages, so every other page counts as a
     * stickers page.
     */
    private fun shouldBeActiveStickersNavItem(): Boolean {
        return !PageUtil.isCategoriesPage() &&
                !PageUtil.isSubcategoriesPage() &&
                !PageUtil.isCategoryPostcardsListFragment() &&
                !PageUtil.isPostcardDetailPage() &&
                !PageUtil.isAnimationFragment() &&
                !PageUtil.isLanguageFragment() &&
                !PageUtil.isSettingsFragment()
    }

    fun manageAnimationsNavItem(){
        manageNavItem(
            navAnimationTitle,
            navAnimationIcon,
            R.drawable.animations_icon,
            R.drawable.animations_icon_selected,
            R.color.navTxtColor,
            R.color.colorPrimary,
            "title_animations"
        )
    }

    /**
     * Its icon and colour arguments are swapped relative to the animations item. On a stickers
     * page, this item gets stickers_icon and colorPrimary while the animations item gets its plain
     * icon and navTxtColor.
     */
    fun manageStickersNavItem(){
        manageNavItem(
            navStickersTitle,
            navStickersIcon,
            R.drawable.stickers_icon,
            R.drawable.stickers_icon_unselected,
            R.color.colorPrimary,
            R.color.navTxtColor,
            "menu_title_stickers"
        )
    }
    //endregion

    //region Getters/Setter
    fun setBottomNavigationListener(onBottomNavigationListener: OnBottomNavigationListener?){
        this.onBottomNavigationListener = onBottomNavigationListener
    }
    //endregion

    interface OnBottomNavigationListener{
        fun onNavigationItemSelected(id: Int): Boolean
    }
}
