/*
 * Supplies GoogleNativeBannerAdHelper to Dagger from an AdLogHelper and an AppPerformanceService.
 * get() runs provideInstance, which resolves both providers, and then
 * proxyProvidesGoogleNativeAdHelper, which calls the static AdModule.providesGoogleNativeAdHelper
 * and rejects null. Nothing is stored between calls, so every get() repeats the chain.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleNativeBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesGoogleNativeAdHelperFactory implements Factory<GoogleNativeBannerAdHelper> {
  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  public AdModule_ProvidesGoogleNativeAdHelperFactory(Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider) {
    // The constructor stores the providers only; neither is resolved until get().
    this.adLogHelperProvider = adLogHelperProvider;
    this.performanceServiceProvider = performanceServiceProvider;
  }

  @Override
  public GoogleNativeBannerAdHelper get() {
    return provideInstance(adLogHelperProvider, performanceServiceProvider);
  }

  public static AdModule_ProvidesGoogleNativeAdHelperFactory create(
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider) {
    return new AdModule_ProvidesGoogleNativeAdHelperFactory(adLogHelperProvider, performanceServiceProvider);
  }

  public static GoogleNativeBannerAdHelper provideInstance(
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider) {
    // The log helper comes first and the performance service second, matching the module method's
    // parameter order; both are resolved afresh each time.
    return proxyProvidesGoogleNativeAdHelper(adLogHelperProvider.get(), performanceServiceProvider.get());
  }

  public static GoogleNativeBannerAdHelper proxyProvidesGoogleNativeAdHelper(
      AdLogHelper adLogHelper, AppPerformanceService performanceService) {
    // A null module result raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(AdModule.providesGoogleNativeAdHelper(adLogHelper, performanceService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
