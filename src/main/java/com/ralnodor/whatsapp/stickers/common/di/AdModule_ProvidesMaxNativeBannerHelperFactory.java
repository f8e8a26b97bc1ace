/*
 * Supplies a MaxNativeBannerHelper to dependency injection. It holds three providers and, on each
 * request, resolves them and passes the results to AdModule.providesMaxNativeBannerHelper. Control
 * runs from get() to provideInstance() to proxyProvidesMaxNativeBannerHelper(), so the two static
 * methods can also be called directly, with providers or with values already resolved. Nothing is
 * cached here: every get() resolves all three providers again and calls the module method again.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.max.MaxNativeBannerHelper;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesMaxNativeBannerHelperFactory implements Factory<MaxNativeBannerHelper> {
  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  private final Provider<RemoteConfigService> frcServiceProvider;

  public AdModule_ProvidesMaxNativeBannerHelperFactory(Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // The constructor only stores the providers and resolves none of them, so building this
    // factory never builds the log helper, performance service or remote config service.
    this.adLogHelperProvider = adLogHelperProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.frcServiceProvider = frcServiceProvider;
  }

  @Override
  public MaxNativeBannerHelper get() {
    return provideInstance(adLogHelperProvider, performanceServiceProvider, frcServiceProvider);
  }

  public static AdModule_ProvidesMaxNativeBannerHelperFactory create(
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    return new AdModule_ProvidesMaxNativeBannerHelperFactory(adLogHelperProvider, performanceServiceProvider, frcServiceProvider);
  }

  public static MaxNativeBannerHelper provideInstance(
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // The providers are resolved in parameter order (log helper, performance service, remote
    // config) before the module method runs, so a failure in any provider stops construction
    // before AdModule is reached.
    return proxyProvidesMaxNativeBannerHelper(adLogHelperProvider.get(), performanceServiceProvider.get(), frcServiceProvider.get());
  }

  public static MaxNativeBannerHelper proxyProvidesMaxNativeBannerHelper(AdLogHelper adLogHelper,
      AppPerformanceService performanceService, RemoteConfigService frcService) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so callers of get() never receive null from here.
    return Preconditions.checkNotNull(AdModule.providesMaxNativeBannerHelper(adLogHelper, performanceService, frcService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
