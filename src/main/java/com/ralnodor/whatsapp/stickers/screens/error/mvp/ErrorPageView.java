/*
 * Contract the error page presenter drives: visibility setters take View constants such as
 * View.VISIBLE or View.GONE, and text setters take strings that are already translated.
 */
package com.ralnodor.whatsapp.stickers.screens.error.mvp;

import com.ralnodor.whatsapp.stickers.common.ui.BaseView;

public interface ErrorPageView extends BaseView {
    void setBackButton(int visibility);
    void setHomeButton(int visibility);
    void setHeaderVisibility(int visibility);
    void setTitleImage(int resource, boolean high_resolution_image);
    void setHeaderText(String header_text);
    void setTitleText(String title_text);
    void setMessageText(String message_text);
    void setHomeButtonText(String text);
    void setTitleImageSize(int witdh, int height);
    void setTitleImageMargin(int margin);
}
