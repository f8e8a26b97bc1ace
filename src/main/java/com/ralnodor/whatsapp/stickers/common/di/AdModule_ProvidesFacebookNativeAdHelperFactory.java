/*
 * Supplies FacebookNativeBannerHelper to Dagger from an AdLogHelper and an AppPerformanceService.
 * get() goes through provideInstance, which resolves both providers, to
 * proxyProvidesFacebookNativeAdHelper. That method calls the static
 * AdModule.providesFacebookNativeAdHelper and rejects null. No result is kept between calls.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookNativeBannerHelper;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesFacebookNativeAdHelperFactory implements Factory<FacebookNativeBannerHelper> {
  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  public AdModule_ProvidesFacebookNativeAdHelperFactory(Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider) {
    // Only references are stored; the providers' get() runs only when this factory's get() is
    // called.
    this.adLogHelperProvider = adLogHelperProvider;
    this.performanceServiceProvider = performanceServiceProvider;
  }

  @Override
  public FacebookNativeBannerHelper get() {
    return provideInstance(adLogHelperProvider, performanceServiceProvider);
  }

  public static AdModule_ProvidesFacebookNativeAdHelperFactory create(
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider) {
    return new AdModule_ProvidesFacebookNativeAdHelperFactory(adLogHelperProvider, performanceServiceProvider);
  }

  public static FacebookNativeBannerHelper provideInstance(
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider) {
    // The log helper is resolved before the performance service, and both are resolved again on
    // every call.
    return proxyProvidesFacebookNativeAdHelper(adLogHelperProvider.get(), performanceServiceProvider.get());
  }

  public static FacebookNativeBannerHelper proxyProvidesFacebookNativeAdHelper(
      AdLogHelper adLogHelper, AppPerformanceService performanceService) {
    // A null from the module throws NullPointerException with this message, so the returned value
    // is never null.
    return Preconditions.checkNotNull(AdModule.providesFacebookNativeAdHelper(adLogHelper, performanceService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
