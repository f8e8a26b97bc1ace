/*
 * Builds a MyTargetAdService on demand from four injected providers (banner helper, ad log helper,
 * performance service and remote config service) by delegating to
 * AdModule.providesMyTargetAdService. get() forwards the stored providers to the static
 * provideInstance(), which unwraps them and hands the plain values to
 * proxyProvidesMyTargetAdService() for the module call and the null check. The class keeps no
 * state beyond the final provider references set once in the constructor, and it keeps no result,
 * so each get() yields whatever the module method returns on that call.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.mytarget.MyTargetAdService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesMyTargetAdServiceFactory implements Factory<MyTargetAdService> {
  private final Provider<BannerAdHelper> bannerAdHelperProvider;

  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  private final Provider<RemoteConfigService> frcServiceProvider;

  public AdModule_ProvidesMyTargetAdServiceFactory(
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    this.bannerAdHelperProvider = bannerAdHelperProvider;
    this.adLogHelperProvider = adLogHelperProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.frcServiceProvider = frcServiceProvider;
  }

  @Override
  public MyTargetAdService get() {
    return provideInstance(bannerAdHelperProvider, adLogHelperProvider, performanceServiceProvider, frcServiceProvider);
  }

  public static AdModule_ProvidesMyTargetAdServiceFactory create(
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // Static equivalent of the constructor; it takes the four providers in the same order and adds
    // no checks of its own.
    return new AdModule_ProvidesMyTargetAdServiceFactory(bannerAdHelperProvider, adLogHelperProvider, performanceServiceProvider, frcServiceProvider);
  }

  public static MyTargetAdService provideInstance(Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // Each provider's get() runs here once per call, in the order banner helper, log helper,
    // performance service, remote config.
    return proxyProvidesMyTargetAdService(bannerAdHelperProvider.get(), adLogHelperProvider.get(), performanceServiceProvider.get(), frcServiceProvider.get());
  }

  public static MyTargetAdService proxyProvidesMyTargetAdService(BannerAdHelper bannerAdHelper,
      AdLogHelper adLogHelper, AppPerformanceService performanceService,
      RemoteConfigService frcService) {
    // A null from AdModule.providesMyTargetAdService makes checkNotNull throw a
    // NullPointerException with this message instead of passing null on.
    return Preconditions.checkNotNull(AdModule.providesMyTargetAdService(bannerAdHelper, adLogHelper, performanceService, frcService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
