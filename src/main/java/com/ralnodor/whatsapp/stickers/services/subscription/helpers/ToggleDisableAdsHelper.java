/*
 * Contract for reading the page size and choosing the disable-ads button's visibility from a
 * MainActivity and scroll state.
 */
package com.ralnodor.whatsapp.stickers.services.subscription.helpers;

import android.view.View;

import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;

public interface ToggleDisableAdsHelper {

    int getPageSize(MainActivity activity);
    int getBtnVisibility(MainActivity activity, View v, int position, boolean lastPage);
}
