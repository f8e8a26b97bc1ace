/*
 * Supplies a YandexAdService by resolving four providers (banner ad helper, ad log helper, app
 * performance service and remote config service) and passing their values to
 * AdModule.providesYandexAdService. The path runs from get() to provideInstance() to
 * proxyProvidesYandexAdService(). The two static methods let the same construction run from
 * providers or from already resolved values without an instance of this class. It takes the same
 * four inputs in the same order as the MyTarget service factory and differs only in the module
 * method it calls and the type it returns. Each get() repeats the full resolution and module call.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.yandex.YandexAdService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesYandexAdServiceFactory implements Factory<YandexAdService> {
  private final Provider<BannerAdHelper> bannerAdHelperProvider;

  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  private final Provider<RemoteConfigService> frcServiceProvider;

  public AdModule_ProvidesYandexAdServiceFactory(Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // The constructor only stores the providers; none is resolved until get() runs, so building
    // this factory never constructs the dependencies.
    this.bannerAdHelperProvider = bannerAdHelperProvider;
    this.adLogHelperProvider = adLogHelperProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.frcServiceProvider = frcServiceProvider;
  }

  @Override
  public YandexAdService get() {
    return provideInstance(bannerAdHelperProvider, adLogHelperProvider, performanceServiceProvider, frcServiceProvider);
  }

  public static AdModule_ProvidesYandexAdServiceFactory create(
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    return new AdModule_ProvidesYandexAdServiceFactory(bannerAdHelperProvider, adLogHelperProvider, performanceServiceProvider, frcServiceProvider);
  }

  public static YandexAdService provideInstance(Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // Each provider is resolved once per call, in the order banner helper, log helper, performance
    // service, remote config, before the module method sees any of them.
    return proxyProvidesYandexAdService(bannerAdHelperProvider.get(), adLogHelperProvider.get(), performanceServiceProvider.get(), frcServiceProvider.get());
  }

  public static YandexAdService proxyProvidesYandexAdService(BannerAdHelper bannerAdHelper,
      AdLogHelper adLogHelper, AppPerformanceService performanceService,
      RemoteConfigService frcService) {
    // A null from AdModule.providesYandexAdService makes checkNotNull throw a NullPointerException
    // with this message, so get() never hands out null.
    return Preconditions.checkNotNull(AdModule.providesYandexAdService(bannerAdHelper, adLogHelper, performanceService, frcService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
