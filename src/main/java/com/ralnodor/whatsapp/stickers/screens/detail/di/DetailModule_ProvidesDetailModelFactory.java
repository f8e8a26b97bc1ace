/*
 * Supplies a DetailModel on demand by resolving each constructor input from its own Provider and
 * delegating to DetailModule.providesDetailModel. get() pulls fresh values from all six providers
 * on every call and builds a new model; this class keeps no instance, so any reuse must come from
 * whatever wraps it. The static providesDetailModel lets callers skip the Provider layer and pass
 * ready values. create is a static alternative to the constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.detail.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.detail.mvp.DetailModel;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

public final class DetailModule_ProvidesDetailModelFactory
    implements Factory<DetailModel> {
  private final DetailModule module;

  private final Provider<PostcardApi> apiProvider;

  private final Provider<NetworkService> networkHelperProvider;

  private final Provider<String> fileDirsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  /**
   * Yields a boxed Integer that is unboxed to int when passed to providesDetailModel, so a null
   * value here throws NullPointerException.
   */
  private final Provider<Integer> numberOfColumnProvider;

  public DetailModule_ProvidesDetailModelFactory(
      DetailModule module,
      Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkHelperProvider,
      Provider<String> fileDirsProvider,
      Provider<Context> contextProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<Integer> numberOfColumnProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.fileDirsProvider = fileDirsProvider;
    this.contextProvider = contextProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
  }

  @Override
  public DetailModel get() {
    return providesDetailModel(
        module,
        apiProvider.get(),
        networkHelperProvider.get(),
        fileDirsProvider.get(),
        contextProvider.get(),
        performanceServiceProvider.get(),
        numberOfColumnProvider.get());
  }

  /**
   * Only forwards the providers without reading them, so no dependency is built until get() runs.
   */
  public static DetailModule_ProvidesDetailModelFactory create(
      DetailModule module,
      Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkHelperProvider,
      Provider<String> fileDirsProvider,
      Provider<Context> contextProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<Integer> numberOfColumnProvider) {
    return new DetailModule_ProvidesDetailModelFactory(
        module,
        apiProvider,
        networkHelperProvider,
        fileDirsProvider,
        contextProvider,
        performanceServiceProvider,
        numberOfColumnProvider);
  }

  public static DetailModel providesDetailModel(
      DetailModule instance,
      PostcardApi api,
      NetworkService networkService,
      String fileDirs,
      Context mContext,
      AppPerformanceService performanceService,
      int numberOfColumn) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // DetailModel obtained here is never null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesDetailModel(
            api, networkService, fileDirs, mContext, performanceService, numberOfColumn));
  }
}
