/*
 * Supplies the categories screen's adapter, presenter and model, each marked
 * CategoriesFragmentScope. The adapter receives the fragment itself as its callback. The model is
 * built from the API, network service, context and response helper taken from the surrounding
 * graph.
 */
package com.ralnodor.whatsapp.stickers.screens.categories.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment;
import com.ralnodor.whatsapp.stickers.screens.categories.mvp.CategoriesMenuModel;
import com.ralnodor.whatsapp.stickers.screens.categories.mvp.CategoriesMenuPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.ResponseUtil;

public class CategoriesModule {

    /**
     * Needs the CategoriesMenuFragment instance to be bound in the graph, since it is handed to
     * the adapter.
     */
    @CategoriesFragmentScope
    CategoriesAdapter providesCategoriesAdapter(CategoriesMenuFragment callback) {
        return new CategoriesAdapter(callback);
    }

    @CategoriesFragmentScope
    CategoriesMenuPresenter providesCategoriesMenuPresenter() {
        return new CategoriesMenuPresenter();
    }

    @CategoriesFragmentScope
    CategoriesMenuModel providesCategoriesMenuModel(PostcardApi api, NetworkService networkHelper,
                                                    Context context, ResponseUtil responseUtil) {
        return new CategoriesMenuModel(api, networkHelper, context, responseUtil);
    }
}
