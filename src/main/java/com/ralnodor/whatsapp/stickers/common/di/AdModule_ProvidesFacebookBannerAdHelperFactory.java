/*
 * Builds FacebookBannerAdHelper for Dagger from a log helper, a generic BannerAdHelper,
 * AppPerformanceService and RemoteConfigService. get() forwards to provideInstance, which resolves
 * each provider and hands the four values to proxyProvidesFacebookBannerAdHelper. That method
 * calls the static AdModule.providesFacebookBannerAdHelper and rejects a null result. Nothing is
 * cached, so every get() repeats the whole chain.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesFacebookBannerAdHelperFactory implements Factory<FacebookBannerAdHelper> {
  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<BannerAdHelper> bannerAdHelperProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  private final Provider<RemoteConfigService> frcServiceProvider;

  public AdModule_ProvidesFacebookBannerAdHelperFactory(
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // The constructor keeps the providers unresolved; their values are fetched only inside
    // provideInstance.
    this.adLogHelperProvider = adLogHelperProvider;
    this.bannerAdHelperProvider = bannerAdHelperProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.frcServiceProvider = frcServiceProvider;
  }

  @Override
  public FacebookBannerAdHelper get() {
    // This class holds no stored result, so each call yields whatever a fresh module call returns.
    return provideInstance(adLogHelperProvider, bannerAdHelperProvider, performanceServiceProvider, frcServiceProvider);
  }

  public static AdModule_ProvidesFacebookBannerAdHelperFactory create(
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    return new AdModule_ProvidesFacebookBannerAdHelperFactory(adLogHelperProvider, bannerAdHelperProvider, performanceServiceProvider, frcServiceProvider);
  }

  public static FacebookBannerAdHelper provideInstance(
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // The argument order is positional and must match the module method (log, banner, performance,
    // remote config); the four get() calls also run in that order.
    return proxyProvidesFacebookBannerAdHelper(adLogHelperProvider.get(), bannerAdHelperProvider.get(), performanceServiceProvider.get(), frcServiceProvider.get());
  }

  public static FacebookBannerAdHelper proxyProvidesFacebookBannerAdHelper(
      AdLogHelper adLogHelper, BannerAdHelper bannerAdHelper,
      AppPerformanceService performanceService, RemoteConfigService frcService) {
    // Instead of returning null, this throws NullPointerException with this message when the
    // module method yields null.
    return Preconditions.checkNotNull(AdModule.providesFacebookBannerAdHelper(adLogHelper, bannerAdHelper, performanceService, frcService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
