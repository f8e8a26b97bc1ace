/*
 * Defines what the home presenter needs from its screen: postcards with paging counts, the
 * category slider, pagination toggling, scrolling to the top, back-to-top button visibility and
 * the refresh indicator.
 */
package com.ralnodor.whatsapp.stickers.screens.home.mvp;

import androidx.fragment.app.FragmentActivity;

import com.ralnodor.whatsapp.stickers.common.ui.BaseView;
import app.model.Category;
import app.model.Postcard;

import java.util.List;

public interface HomeView extends BaseView {

    FragmentActivity getActivity();

    /**
     * The counts come from the model, where currentPage is the next page to request.
     */
    void setPostcards(List<Postcard> postcards,int items, int totalPages, int currentPage);

    void setHomeSliderMenu(List<Category> categories);

    void disablePagination();

    void enablePagination();

    void scrollUpMainContent ();

    void hideFAB();

    void showFAB();

    void hideRefreshProgressBar();
}
