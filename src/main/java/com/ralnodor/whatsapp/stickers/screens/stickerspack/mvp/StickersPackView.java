/*
 * Screen operations the presenter drives: back navigation, progress visibility, clearing ads and
 * refreshing details.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp;

import com.ralnodor.whatsapp.stickers.common.ui.BaseView;

public interface StickersPackView extends BaseView {

    void backClick();

    void clearAds();

    void setProgressInvisible();

    void updateDetailPage();

    void setProgressVisible();
}
