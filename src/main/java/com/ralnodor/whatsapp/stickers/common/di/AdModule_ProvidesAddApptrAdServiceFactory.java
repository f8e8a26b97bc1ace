/*
 * Supplies an AddApptrAdService to the dependency graph. It resolves a banner helper, a log
 * helper, a performance service and a RemoteConfigService, then passes them to the static
 * AdModule.providesAddApptrAdService. No module instance is needed, and each get() builds the
 * dependencies again from the four stored providers.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.addapptr.AddApptrAdService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesAddApptrAdServiceFactory implements Factory<AddApptrAdService> {
  /**
   * Four providers are stored here and are resolved in this order to match the parameters of
   * providesAddApptrAdService.
   */
  private final Provider<BannerAdHelper> bannerAdHelperProvider;

  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  /**
   * Supplies the RemoteConfigService, which is passed as the fourth and last argument.
   */
  private final Provider<RemoteConfigService> frcServiceProvider;

  public AdModule_ProvidesAddApptrAdServiceFactory(
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // The constructor only stores the providers; nothing is resolved until get() is called.
    this.bannerAdHelperProvider = bannerAdHelperProvider;
    this.adLogHelperProvider = adLogHelperProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.frcServiceProvider = frcServiceProvider;
  }

  @Override
  public AddApptrAdService get() {
    return provideInstance(
        bannerAdHelperProvider, adLogHelperProvider, performanceServiceProvider, frcServiceProvider);
  }

  public static AdModule_ProvidesAddApptrAdServiceFactory create(
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    return new AdModule_ProvidesAddApptrAdServiceFactory(
        bannerAdHelperProvider,
        adLogHelperProvider,
        performanceServiceProvider,
        frcServiceProvider);
  }

  public static AddApptrAdService provideInstance(
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // Each provider is read once per call, left to right, before the module method runs. If one of
    // them throws, the service is not built.
    return proxyProvidesAddApptrAdService(
        bannerAdHelperProvider.get(),
        adLogHelperProvider.get(),
        performanceServiceProvider.get(),
        frcServiceProvider.get());
  }

  public static AddApptrAdService proxyProvidesAddApptrAdService(
      BannerAdHelper bannerAdHelper,
      AdLogHelper adLogHelper,
      AppPerformanceService performanceService,
      RemoteConfigService frcService) {
    // Rejects a null result from the module method with a NullPointerException, so callers of
    // get() can rely on a non-null service.
    return Preconditions.checkNotNull(
        AdModule.providesAddApptrAdService(
            bannerAdHelper, adLogHelper, performanceService, frcService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
