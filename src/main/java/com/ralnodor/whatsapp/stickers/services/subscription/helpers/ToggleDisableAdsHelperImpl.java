/*
 * Chooses whether the disable-ads button is hidden, shown or left as it is while a view scrolls,
 * using the page_size integer resource.
 */
package com.ralnodor.whatsapp.stickers.services.subscription.helpers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnodor.whatsapp.stickers.R;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubscriptionConsts;

public class ToggleDisableAdsHelperImpl implements ToggleDisableAdsHelper {

    // Returns -1 when the button visibility should be left unchanged
    @Override
    public int getBtnVisibility(MainActivity activity, View v, int position, boolean lastPage) {
        int visibility = -1;

        if (SubscriptionConsts.SUBSCRIBED || activity == null)
            return -1;

        // Hides only at the bottom of the last page once position reaches the page size, e.g.
        // position 20 with page size 20.
        if (!v.canScrollVertically(1) && lastPage && position >= getPageSize(activity))
            return View.GONE;

        ConstraintLayout disableAdsBtn = activity.getDisableAdsBtn();
        // Only a button that exists and is not yet visible is made VISIBLE.
        if (disableAdsBtn != null && disableAdsBtn.getVisibility() != View.VISIBLE)
            visibility = View.VISIBLE;

        return visibility;

    }

    @Override
    public int getPageSize(MainActivity activity) {
        // Returns 0 when resources are missing, so any non-negative position passes the GONE
        // check.
        return activity != null && activity.getResources() != null ?
                activity.getResources().getInteger(R.integer.page_size) : 0;
    }
}
