/*
 * Supplies the MaxAdService binding by resolving six providers and handing the values to the
 * static AdModule.providesMaxAdService method. Control runs from get() to provideInstance, which
 * calls get() on every provider, and then to proxyProvidesMaxAdService, which calls the module
 * method and rejects null. The factory stores only providers and no module object, since the
 * module method is static. It caches nothing itself, so each get() repeats the whole resolution
 * and leaves any sharing of MaxAdService instances to the providers or to a wrapper around this
 * factory.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.max.MaxAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.max.MaxNativeBannerHelper;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesMaxAdServiceFactory implements Factory<MaxAdService> {
  private final Provider<BannerAdHelper> bannerAdHelperProvider;

  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  /**
   * Supplies the RemoteConfigService that reaches the module method as its frcService argument.
   */
  private final Provider<RemoteConfigService> frcServiceProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  /**
   * Supplies the MaxNativeBannerHelper, the last of the six arguments, so it is resolved after all
   * the others.
   */
  private final Provider<MaxNativeBannerHelper> nativeBannerHelperProvider;

  public AdModule_ProvidesMaxAdServiceFactory(Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<MaxNativeBannerHelper> nativeBannerHelperProvider) {
    this.bannerAdHelperProvider = bannerAdHelperProvider;
    this.adLogHelperProvider = adLogHelperProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.frcServiceProvider = frcServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.nativeBannerHelperProvider = nativeBannerHelperProvider;
  }

  @Override
  public MaxAdService get() {
    // The field order here must match the parameter order of provideInstance, because several
    // arguments are interfaces resolved purely by position.
    return provideInstance(bannerAdHelperProvider, adLogHelperProvider, performanceServiceProvider, frcServiceProvider, logServiceProvider, nativeBannerHelperProvider);
  }

  /**
   * Stores the six providers without touching them, so building the factory triggers no
   * construction of ad helpers or services.
   */
  public static AdModule_ProvidesMaxAdServiceFactory create(
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<MaxNativeBannerHelper> nativeBannerHelperProvider) {
    return new AdModule_ProvidesMaxAdServiceFactory(bannerAdHelperProvider, adLogHelperProvider, performanceServiceProvider, frcServiceProvider, logServiceProvider, nativeBannerHelperProvider);
  }

  public static MaxAdService provideInstance(Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<MaxNativeBannerHelper> nativeBannerHelperProvider) {
    // All six dependencies are fully resolved before the module method runs; if any provider
    // throws, for example the fourth, then the fifth and sixth are never asked and no MaxAdService
    // is built.
    return proxyProvidesMaxAdService(bannerAdHelperProvider.get(), adLogHelperProvider.get(), performanceServiceProvider.get(), frcServiceProvider.get(), logServiceProvider.get(), nativeBannerHelperProvider.get());
  }

  public static MaxAdService proxyProvidesMaxAdService(BannerAdHelper bannerAdHelper,
      AdLogHelper adLogHelper, AppPerformanceService performanceService,
      RemoteConfigService frcService, ActivityLogService logService,
      MaxNativeBannerHelper nativeBannerHelper) {
    // Calls the static module method with the resolved values in the same order as its declared
    // parameters; a null return becomes a NullPointerException carrying this message instead of a
    // null entering the graph.
    return Preconditions.checkNotNull(AdModule.providesMaxAdService(bannerAdHelper, adLogHelper, performanceService, frcService, logService, nativeBannerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
