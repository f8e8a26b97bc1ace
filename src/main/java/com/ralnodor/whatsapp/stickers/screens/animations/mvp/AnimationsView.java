/*
 * Extends the postcard view with home-screen hooks: receiving slider categories, exposing the
 * state layout, hiding the refresh indicator and scrolling content to the top.
 */
package com.ralnodor.whatsapp.stickers.screens.animations.mvp;

import com.ralnodor.whatsapp.stickers.common.postcard.PostcardsView;
import com.ralnodor.whatsapp.stickers.util.ui.StateLayout;

import java.util.List;

import app.model.Category;

public interface AnimationsView extends PostcardsView {

    void setHomeSliderMenu(List<Category> homeSliderCategories);

    StateLayout getState();

    void hideRefreshProgressBar();

    void scrollUpMainContent();
}
