/*
 * Supplies AnimationsPresenter instances by taking a model, context, network service and
 * performance service from their providers and handing them, with the module, to
 * AnimationsModule.providesHomePresenter. The constructor and create only store references. Each
 * get call queries every provider again and yields a newly built presenter.
 * Preconditions.checkNotNullFromProvides throws NullPointerException if the module method returns
 * null.
 */
package com.ralnodor.whatsapp.stickers.screens.animations.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.animations.mvp.AnimationsModel;
import com.ralnodor.whatsapp.stickers.screens.animations.mvp.AnimationsPresenter;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimationsModule_ProvidesHomePresenterFactory implements Factory<AnimationsPresenter> {
  private final AnimationsModule module;

  /**
   * The model arrives through its own provider, so each get call asks that provider for a model
   * before the presenter is built.
   */
  private final Provider<AnimationsModel> modelProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  public AnimationsModule_ProvidesHomePresenterFactory(
      AnimationsModule module,
      Provider<AnimationsModel> modelProvider,
      Provider<Context> mContextProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AppPerformanceService> performanceServiceProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.mContextProvider = mContextProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.performanceServiceProvider = performanceServiceProvider;
  }

  public static AnimationsModule_ProvidesHomePresenterFactory create(AnimationsModule module,
      Provider<AnimationsModel> modelProvider, Provider<Context> mContextProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<AppPerformanceService> performanceServiceProvider) {
    return new AnimationsModule_ProvidesHomePresenterFactory(module, modelProvider, mContextProvider, networkServiceProvider, performanceServiceProvider);
  }

  public static AnimationsPresenter providesHomePresenter(AnimationsModule instance,
      AnimationsModel model, Context context, NetworkService networkService,
      AppPerformanceService performanceService) {
    // Static path that builds the presenter from explicit values while keeping the same null check
    // on the result.
    return Preconditions.checkNotNullFromProvides(instance.providesHomePresenter(model, context, networkService, performanceService));
  }

  @Override
  public AnimationsPresenter get() {
    // Arguments follow the module method's order: model, context, network service, performance
    // service.
    return providesHomePresenter(module, modelProvider.get(), mContextProvider.get(), networkServiceProvider.get(), performanceServiceProvider.get());
  }
}
