/*
 * Drives the subcategories menu screen. freshLoad puts the attached view into a loading state and
 * then asks the model for the list. When the list arrives, the presenter fills the view and ends
 * with a success state. Every view call is guarded, because the view can be detached while a load
 * is in progress.
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories.mvp;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.ui.BasePresenter;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;

import java.util.List;

import app.model.Category;

public class SubcategoriesMenuPresenter extends BasePresenter<SubcategoriesMenuView> {
    private final SubcategoriesMenuModel model;

    public SubcategoriesMenuPresenter(SubcategoriesMenuModel model) {
        this.model = model;
    }

    public void freshLoad(Context context) {
        if (view != null) {
            // Loading is set before the model call, because the shown model answers synchronously
            // and its success state must come after this one.
            view.setState(NetworkState.createLoadingState());
        }

        model.freshLoad(new LoadInterface<List<Category>>() {
            @Override
            public void onFails(NetworkState state) {
                if (view != null) {
                    view.setState(state);
                }
            }

            @Override
            public void onSuccess(List<Category> categories) {
                if (view != null) {
                    view.setCategoriesMenu(categories);
                    view.showDataLayout();
                    view.showButtonBack();
                    view.setState(NetworkState.createSuccessState());
                }
            }
        });
    }
}
