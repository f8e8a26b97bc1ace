/*
 * Supplies an AppodealAdService to the dependency graph. It resolves an AppodealAdHelper, a banner
 * helper, a log helper, a performance service and a RemoteConfigService, then passes them to the
 * static AdModule.providesAppodealAdService. The AppodealAdHelper typically comes from the sibling
 * factory for that helper, which itself reads the same RemoteConfigService type. Each get()
 * resolves all five dependencies again.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.appodeal.AppodealAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.appodeal.helper.AppodealAdHelper;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesAppodealAdServiceFactory implements Factory<AppodealAdService> {
  /**
   * Supplies the AppodealAdHelper, the first argument to the module method; resolving it may in
   * turn resolve a RemoteConfigService through its own factory.
   */
  private final Provider<AppodealAdHelper> helperProvider;

  private final Provider<BannerAdHelper> bannerAdHelperProvider;

  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  /**
   * Supplies the RemoteConfigService that the module method receives directly, separate from the
   * one any AppodealAdHelper factory uses.
   */
  private final Provider<RemoteConfigService> frcServiceProvider;

  public AdModule_ProvidesAppodealAdServiceFactory(
      Provider<AppodealAdHelper> helperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // The constructor only stores the providers; construction triggers no ad setup.
    this.helperProvider = helperProvider;
    this.bannerAdHelperProvider = bannerAdHelperProvider;
    this.adLogHelperProvider = adLogHelperProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.frcServiceProvider = frcServiceProvider;
  }

  @Override
  public AppodealAdService get() {
    return provideInstance(
        helperProvider,
        bannerAdHelperProvider,
        adLogHelperProvider,
        performanceServiceProvider,
        frcServiceProvider);
  }

  public static AdModule_ProvidesAppodealAdServiceFactory create(
      Provider<AppodealAdHelper> helperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    return new AdModule_ProvidesAppodealAdServiceFactory(
        helperProvider,
        bannerAdHelperProvider,
        adLogHelperProvider,
        performanceServiceProvider,
        frcServiceProvider);
  }

  public static AppodealAdService provideInstance(
      Provider<AppodealAdHelper> helperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // Resolves the providers left to right in the module method's parameter order. Because of that
    // order, the AppodealAdHelper exists before the RemoteConfigService argument is fetched here.
    return proxyProvidesAppodealAdService(
        helperProvider.get(),
        bannerAdHelperProvider.get(),
        adLogHelperProvider.get(),
        performanceServiceProvider.get(),
        frcServiceProvider.get());
  }

  public static AppodealAdService proxyProvidesAppodealAdService(
      AppodealAdHelper helper,
      BannerAdHelper bannerAdHelper,
      AdLogHelper adLogHelper,
      AppPerformanceService performanceService,
      RemoteConfigService frcService) {
    // A null service from the module is rejected with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNull(
        AdModule.providesAppodealAdService(
            helper, bannerAdHelper, adLogHelper, performanceService, frcService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
