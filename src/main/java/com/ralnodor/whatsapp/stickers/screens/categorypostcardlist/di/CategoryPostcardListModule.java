/*
 * Builds the objects used by the category postcard list screen: a grid adapter, a second postcard
 * adapter from the home package, two tag adapters, the category read from the fragment's
 * arguments, a model and a presenter. The fragment is the callback for all four adapters. The
 * column count sizes the model's pages, and the presenter receives that model together with the
 * category. Every method carries the screen scope, so each value is shared within one scoped
 * component.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryChildTagAdapter;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryTagAdapter;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.mvp.CategoryPostcardListModel;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.mvp.CategoryPostcardListPresenter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

import app.model.Category;

public class CategoryPostcardListModule {

    /**
     * Bundle key under which providesCategory reads the Category parcelable from the fragment's
     * arguments. Whatever sets those arguments must use the same key.
     */
    public static final String CATEGORY_ITEM_KEY = "category_item_key";
    private static final int PAGE_LIMIT = 12;


    @CategoryPostcardListFragmentScope
    PostcardAdapter providesCategoryPostcardListAdapter(CategoryPostcardListFragment fragment, ImageLoader imageLoader,
                                                        Integer nmberOfColumns, Context context, ScheduleExecutorService executorService) {
        return new PostcardAdapter(fragment, imageLoader, nmberOfColumns, null, null, fragment.getActivity(), context, false, executorService);
    }

    @CategoryPostcardListFragmentScope
    CategoryPostcardListPresenter providesPostcardListPresenter(CategoryPostcardListModel model, Context context,
                                                                NetworkService networkService, Category category,
                                                                AppPerformanceService appPerformanceService) {
        return new CategoryPostcardListPresenter(model, context, networkService, category, appPerformanceService);
    }

    @CategoryPostcardListFragmentScope
    CategoryPostcardListModel providesPostcardListModel(PostcardApi api, NetworkService networkService, Context context,
                                                        Integer nmberOfColumns, AppPerformanceService appPerformanceService) {
        // Page size is the column count times PAGE_LIMIT; for example, 3 columns give 36 items, so
        // each page fills whole rows. A null column count throws when it is unboxed.
        return new CategoryPostcardListModel(api, networkService, context, nmberOfColumns * PAGE_LIMIT, appPerformanceService);
    }

    @CategoryPostcardListFragmentScope
    Category providesCategory(CategoryPostcardListFragment fragment) {
        // requireArguments throws if the fragment has no arguments bundle. A missing key yields
        // null, which the generated factory rejects with a NullPointerException.
        return fragment.requireArguments().getParcelable(CATEGORY_ITEM_KEY);
    }

    @CategoryPostcardListFragmentScope
    CategoryTagAdapter providesCategoryTagAdapter(CategoryPostcardListFragment fragment) {
        // The fragment is passed as the click listener, so it must implement
        // CategoryTagAdapter.OnItemClick.
        return new CategoryTagAdapter(fragment);
    }

    @CategoryPostcardListFragmentScope
    CategoryChildTagAdapter providesCategoryChildTagAdapter(CategoryPostcardListFragment fragment) {
        return new CategoryChildTagAdapter(fragment);
    }

    @CategoryPostcardListFragmentScope
    com.ralnodor.whatsapp.stickers.screens.home.PostcardAdapter providesPostcardAdapter(
            CategoryPostcardListFragment callback, ImageLoader imageLoader, Integer numberOfColumn,
            Context context, ActivityLogService logService) {
        // Fully qualified because this PostcardAdapter from the home package has the same simple
        // name as the imported animations PostcardAdapter.
        return new com.ralnodor.whatsapp.stickers.screens.home.PostcardAdapter(
                callback, false, imageLoader, numberOfColumn, context, logService);
    }
}
