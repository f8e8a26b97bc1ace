/*
 * Supplies AnimationsModel instances by reading the API, column count, context and performance
 * service from their providers and calling AnimationsModule.providesHomeModel with the module.
 * Nothing is queried until get, and each get call produces a new model.
 * Preconditions.checkNotNullFromProvides throws NullPointerException if the module method returns
 * null.
 */
package com.ralnodor.whatsapp.stickers.screens.animations.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.animations.mvp.AnimationsModel;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimationsModule_ProvidesHomeModelFactory implements Factory<AnimationsModel> {
  private final AnimationsModule module;

  private final Provider<PostcardApi> apiProvider;

  /**
   * Boxed column count that get unboxes to the static method's int parameter, so a null from this
   * provider throws NullPointerException before the module is reached.
   */
  private final Provider<Integer> numberOfColumnProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  public AnimationsModule_ProvidesHomeModelFactory(
      AnimationsModule module,
      Provider<PostcardApi> apiProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<Context> contextProvider,
      Provider<AppPerformanceService> performanceServiceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
    this.contextProvider = contextProvider;
    this.performanceServiceProvider = performanceServiceProvider;
  }

  public static AnimationsModule_ProvidesHomeModelFactory create(AnimationsModule module,
      Provider<PostcardApi> apiProvider, Provider<Integer> numberOfColumnProvider,
      Provider<Context> contextProvider, Provider<AppPerformanceService> performanceServiceProvider) {
    return new AnimationsModule_ProvidesHomeModelFactory(module, apiProvider, numberOfColumnProvider, contextProvider, performanceServiceProvider);
  }

  public static AnimationsModel providesHomeModel(AnimationsModule instance, PostcardApi api,
      int numberOfColumn, Context context, AppPerformanceService performanceService) {
    // The module multiplies numberOfColumn by its page-size constant before constructing the
    // model.
    return Preconditions.checkNotNullFromProvides(instance.providesHomeModel(api, numberOfColumn, context, performanceService));
  }

  @Override
  public AnimationsModel get() {
    return providesHomeModel(module, apiProvider.get(), numberOfColumnProvider.get(), contextProvider.get(), performanceServiceProvider.get());
  }
}
