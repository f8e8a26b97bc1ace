/*
 * Builds a MoPubAdService for the dependency graph: each get() call asks the five held providers
 * for a banner helper, log helper, performance service, remote config service and MoPub helper,
 * and hands them to AdModule.providesMoPubAdService. The static create, provideInstance and proxy
 * methods split that path so callers can build the factory, resolve from providers, or pass ready
 * objects directly. No instance is cached here, so whether get() yields a shared service depends
 * on how the graph wraps this factory.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.mopub.MoPubAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.mopub.helpers.MoPubHelper;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesMoPubAdServiceFactory implements Factory<MoPubAdService> {
  private final Provider<BannerAdHelper> bannerAdHelperProvider;

  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  private final Provider<RemoteConfigService> frcServiceProvider;

  private final Provider<MoPubHelper> helperProvider;

  public AdModule_ProvidesMoPubAdServiceFactory(
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider,
      Provider<MoPubHelper> helperProvider) {
    this.bannerAdHelperProvider = bannerAdHelperProvider;
    this.adLogHelperProvider = adLogHelperProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.frcServiceProvider = frcServiceProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get() or provideInstance runs.
   */
  public static AdModule_ProvidesMoPubAdServiceFactory create(
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider,
      Provider<MoPubHelper> helperProvider) {
    return new AdModule_ProvidesMoPubAdServiceFactory(bannerAdHelperProvider, adLogHelperProvider, performanceServiceProvider, frcServiceProvider, helperProvider);
  }

  public static MoPubAdService provideInstance(
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider,
      Provider<MoPubHelper> helperProvider) {
    // Each provider is asked once per call, in parameter order, before the module method runs.
    return proxyProvidesMoPubAdService(bannerAdHelperProvider.get(), adLogHelperProvider.get(), performanceServiceProvider.get(), frcServiceProvider.get(), helperProvider.get());
  }

  public static MoPubAdService proxyProvidesMoPubAdService(BannerAdHelper bannerAdHelper,
      AdLogHelper adLogHelper, AppPerformanceService performanceService,
      RemoteConfigService frcService, MoPubHelper helper) {
    // A null result from the module method is turned into an exception with this message instead
    // of being returned.
    return Preconditions.checkNotNull(AdModule.providesMoPubAdService(bannerAdHelper, adLogHelper, performanceService, frcService, helper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MoPubAdService get() {
    // Resolves all five providers afresh on every call, so repeated calls run the module method
    // again.
    return provideInstance(bannerAdHelperProvider, adLogHelperProvider, performanceServiceProvider, frcServiceProvider, helperProvider);
  }
}
