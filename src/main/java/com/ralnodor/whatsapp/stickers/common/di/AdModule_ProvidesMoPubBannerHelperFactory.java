/*
 * Supplies the MoPubHelper that MoPubAdService receives: get() resolves the ad log helper,
 * performance service, activity log service and remote config service from their providers and
 * passes them to AdModule.providesMoPubBannerHelper. The static create builds the factory from
 * providers, provideInstance resolves them, and the proxy method takes resolved objects and
 * applies the null check. Nothing is cached, so each get() invokes the module method again.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.mopub.helpers.MoPubHelper;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesMoPubBannerHelperFactory implements Factory<MoPubHelper> {
  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  private final Provider<RemoteConfigService> frcServiceProvider;

  public AdModule_ProvidesMoPubBannerHelperFactory(
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    this.adLogHelperProvider = adLogHelperProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.frcServiceProvider = frcServiceProvider;
  }

  /**
   * Holds the four providers without calling them; resolution waits until get().
   */
  public static AdModule_ProvidesMoPubBannerHelperFactory create(
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    return new AdModule_ProvidesMoPubBannerHelperFactory(adLogHelperProvider, performanceServiceProvider, logServiceProvider, frcServiceProvider);
  }

  public static MoPubHelper provideInstance(
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // The providers are resolved in parameter order, one get() each, every time this runs.
    return proxyProvidesMoPubBannerHelper(adLogHelperProvider.get(), performanceServiceProvider.get(), logServiceProvider.get(), frcServiceProvider.get());
  }

  public static MoPubHelper proxyProvidesMoPubBannerHelper(AdLogHelper adLogHelper,
      AppPerformanceService performanceService, ActivityLogService logService,
      RemoteConfigService frcService) {
    // A null from the module method fails here with this message rather than reaching the injected
    // class.
    return Preconditions.checkNotNull(AdModule.providesMoPubBannerHelper(adLogHelper, performanceService, logService, frcService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MoPubHelper get() {
    // Delegates to the static path, so get() and direct static calls build the helper the same
    // way.
    return provideInstance(adLogHelperProvider, performanceServiceProvider, logServiceProvider, frcServiceProvider);
  }
}
