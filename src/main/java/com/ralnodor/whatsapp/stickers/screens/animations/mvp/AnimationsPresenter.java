/*
 * Drives the home screen by forwarding postcard loading to the inherited presenter with the fixed
 * slug "home" and fetching slider categories through AnimationsModel. Results are pushed to
 * whichever AnimationsView was last given to setView. That reference is null until setView is
 * called, and the callbacks here check it, so results arriving while no view is set are dropped.
 */
package com.ralnodor.whatsapp.stickers.screens.animations.mvp;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.postcard.mvp.PostcardsPresenter;
import com.ralnodor.whatsapp.stickers.screens.animations.HeaderViewHolder;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.LoadDataInterface;
import com.ralnodor.whatsapp.stickers.util.PhUtils;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import java.util.List;

import app.model.Category;
import com.ralnodor.whatsapp.stickers.MainConfigs;

/**
 * Presenter class
 * Loads the home slider categories and postcards
 * and passes them to the view
 */
public class AnimationsPresenter extends PostcardsPresenter {

    private final AnimationsModel model;
    private AnimationsView view;

    public AnimationsPresenter(AnimationsModel model, Context context,
                               NetworkService networkService, AppPerformanceService performanceService) {
        super(model, context, networkService, performanceService);
        this.model = model;
    }

    public AnimationsModel getModel() {
        return model;
    }

    public void loadHomeSliderMenu() {
        // The slider's remembered position is cleared before each fetch, so a newly delivered
        // category list does not reuse a position from the previous one.
        HeaderViewHolder.resetSliderLastPosition();
        model.getSliderCategories(new LoadDataInterface<List<Category>>() {
            @Override
            public void onSuccess(List<Category> homeSliderCategories) {
                if (view != null) {
                    view.setHomeSliderMenu(homeSliderCategories);
                }
            }

            @Override
            public void onFails(NetworkState state) {
                if (view != null) {
                    view.setState(state);
                }
            }
        });
    }

    public void clickGoTopHome() {
        if (view != null) {
            view.hideFAB();
            view.scrollUpMainContent();
        }
    }

    public void loadPostcards(boolean isRefresh) {
        super.loadPostcards(isRefresh, null, null, "home", true);
    }

    /**
     * A newly created view triggers the inherited home load, passing true as the last flag only
     * when there is no active purchase, and also fetches the slider. A returning view only
     * notifies MainConfigs, and both paths clear the home flag.
     */
    public void onViewLoaded(boolean isCreated) {
        initLoadMoreListener();
        if (isCreated) {
            onViewLoaded(null, null, "home", !PhUtils.hasActivePurchase());
            loadHomeSliderMenu();
        } else {
            MainConfigs.onHomeReturned();
        }
        MainConfigs.setHomeFlag(false);
    }

    public void setView(AnimationsView view) {
        this.view = view;
    }
}
