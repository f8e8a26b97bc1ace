/*
 * Factory for the list model. It holds providers for the API, network service, context, column
 * count and performance service, reads all five on each get, and hands them to the module method,
 * which turns the column count into a page size. The static helper does the same for callers that
 * hold the values directly, and both paths reject a null result.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.mvp.CategoryPostcardListModel;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

public final class CategoryPostcardListModule_ProvidesPostcardListModelFactory implements Factory<CategoryPostcardListModel> {
    private final CategoryPostcardListModule module;
    private final Provider<PostcardApi> apiProvider;
    private final Provider<NetworkService> networkServiceProvider;
    private final Provider<Context> contextProvider;
    /**
     * The column count is a boxed Integer that the module multiplies by its page limit, so a null
     * from this provider ends in a NullPointerException during unboxing.
     */
    private final Provider<Integer> numberOfColumnProvider;
    private final Provider<AppPerformanceService> performanceServiceProvider;

    public CategoryPostcardListModule_ProvidesPostcardListModelFactory(CategoryPostcardListModule module, Provider<PostcardApi> apiProvider, Provider<NetworkService> networkServiceProvider, Provider<Context> contextProvider, Provider<Integer> numberOfColumnProvider, Provider<AppPerformanceService> performanceServiceProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.networkServiceProvider = networkServiceProvider;
        this.contextProvider = contextProvider;
        this.numberOfColumnProvider = numberOfColumnProvider;
        this.performanceServiceProvider = performanceServiceProvider;
    }

    public static CategoryPostcardListModule_ProvidesPostcardListModelFactory create(CategoryPostcardListModule module, Provider<PostcardApi> apiProvider, Provider<NetworkService> networkServiceProvider, Provider<Context> contextProvider, Provider<Integer> numberOfColumnProvider, Provider<AppPerformanceService> performanceServiceProvider) {
        return new CategoryPostcardListModule_ProvidesPostcardListModelFactory(module, apiProvider, networkServiceProvider, contextProvider, numberOfColumnProvider, performanceServiceProvider);
    }

    public static CategoryPostcardListModel providesPostcardListModel(CategoryPostcardListModule instance, PostcardApi api, NetworkService networkService, Context context, Integer num, AppPerformanceService appPerformanceService) {
        // The num argument is the column count, not the page size; for example, 2 becomes 24
        // inside the module.
        return Preconditions.checkNotNullFromProvides(instance.providesPostcardListModel(api, networkService, context, num, appPerformanceService));
    }

    @Override
    public CategoryPostcardListModel get() {
        // Every provider is asked on every call, so repeated gets build separate models.
        return providesPostcardListModel(this.module, this.apiProvider.get(), this.networkServiceProvider.get(), this.contextProvider.get(), this.numberOfColumnProvider.get(), this.performanceServiceProvider.get());
    }
}
