/*
 * Builds a CategoryPostcardListPresenter for dependency injection from the module and five
 * providers. When get is called, it pulls a value from each provider and hands them to the
 * module's provider method. The static create method and the public constructor produce the same
 * factory. The static providesPostcardListPresenter lets callers run the module method directly
 * with values they already hold. Every get call asks each provider again and calls the module
 * again, so whether the presenter is shared depends on the module and the providers, not on this
 * class.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.mvp.CategoryPostcardListModel;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.mvp.CategoryPostcardListPresenter;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.model.Category;

public final class CategoryPostcardListModule_ProvidesPostcardListPresenterFactory
    implements Factory<CategoryPostcardListPresenter> {
  /**
   * The module whose providesPostcardListPresenter method builds the presenter; it is not
   * null-checked here, so a null module only shows up on the first get.
   */
  private final CategoryPostcardListModule module;
  private final Provider<CategoryPostcardListModel> modelProvider;
  private final Provider<Context> mContextProvider;
  private final Provider<NetworkService> networkServiceProvider;
  private final Provider<Category> categoryProvider;
  private final Provider<AppPerformanceService> performanceServiceProvider;

  public CategoryPostcardListModule_ProvidesPostcardListPresenterFactory(CategoryPostcardListModule module,
      Provider<CategoryPostcardListModel> modelProvider, Provider<Context> mContextProvider,
      Provider<NetworkService> networkServiceProvider, Provider<Category> categoryProvider,
      Provider<AppPerformanceService> performanceServiceProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.mContextProvider = mContextProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.categoryProvider = categoryProvider;
    this.performanceServiceProvider = performanceServiceProvider;
  }

  @Override
  public CategoryPostcardListPresenter get() {
    // Provider values are fetched in the order of the module method's parameters: model, context,
    // network service, category, then performance service. An exception from any provider leaves
    // get before the module is called.
    return providesPostcardListPresenter(module, modelProvider.get(), mContextProvider.get(),
        networkServiceProvider.get(), categoryProvider.get(), performanceServiceProvider.get());
  }

  public static CategoryPostcardListModule_ProvidesPostcardListPresenterFactory create(CategoryPostcardListModule module,Provider<CategoryPostcardListModel> modelProvider,Provider<Context> mContext,Provider<NetworkService> networkServiceProvider,Provider<Category> categoryProvider,Provider<AppPerformanceService> performanceServiceProvider
  ) {
    return new CategoryPostcardListModule_ProvidesPostcardListPresenterFactory(module, modelProvider, mContext,
        networkServiceProvider, categoryProvider, performanceServiceProvider);
  }

  /**
   * Calls the module's provider method and rejects a null result.
   */
  public static CategoryPostcardListPresenter providesPostcardListPresenter(
      CategoryPostcardListModule instance, CategoryPostcardListModel model,Context mContext,NetworkService networkService, Category category,AppPerformanceService appPerformanceService
      ) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesPostcardListPresenter(model,mContext,networkService,category,appPerformanceService));
  }
}
