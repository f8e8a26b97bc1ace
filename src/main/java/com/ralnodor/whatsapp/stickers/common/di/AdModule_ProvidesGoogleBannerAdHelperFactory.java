/*
 * Supplies GoogleBannerAdHelper instances to the dependency graph by way of the static
 * AdModule.providesGoogleBannerAdHelper method. A call to get() runs a fixed chain:
 * provideInstance pulls one value from each of the four stored providers, then
 * proxyProvidesGoogleBannerAdHelper passes those values to the module method and rejects a null
 * result. The factory holds only providers, never a built helper, so it keeps no state between
 * calls and any reuse of instances depends on how the factory is wrapped.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesGoogleBannerAdHelperFactory implements Factory<GoogleBannerAdHelper> {
  private final Provider<Context> mContextProvider;

  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  private final Provider<BannerAdHelper> bannerAdHelperProvider;

  public AdModule_ProvidesGoogleBannerAdHelperFactory(Provider<Context> mContextProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider) {
    this.mContextProvider = mContextProvider;
    this.adLogHelperProvider = adLogHelperProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.bannerAdHelperProvider = bannerAdHelperProvider;
  }

  /**
   * Each call goes back through the providers, so whether two calls return the same helper depends
   * on the module method and on what the providers hand out.
   */
  @Override
  public GoogleBannerAdHelper get() {
    return provideInstance(mContextProvider, adLogHelperProvider, performanceServiceProvider, bannerAdHelperProvider);
  }

  /**
   * The static creator lets the component build the factory without calling the constructor
   * directly; it only stores the providers and resolves none of them yet.
   */
  public static AdModule_ProvidesGoogleBannerAdHelperFactory create(
      Provider<Context> mContextProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider) {
    return new AdModule_ProvidesGoogleBannerAdHelperFactory(mContextProvider, adLogHelperProvider, performanceServiceProvider, bannerAdHelperProvider);
  }

  public static GoogleBannerAdHelper provideInstance(Provider<Context> mContextProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider) {
    // Providers are asked for their values left to right, in parameter order, so a provider that
    // throws stops construction before AdModule is ever reached.
    return proxyProvidesGoogleBannerAdHelper(mContextProvider.get(), adLogHelperProvider.get(), performanceServiceProvider.get(), bannerAdHelperProvider.get());
  }

  public static GoogleBannerAdHelper proxyProvidesGoogleBannerAdHelper(Context mContext,
      AdLogHelper adLogHelper, AppPerformanceService performanceService,
      BannerAdHelper bannerAdHelper) {
    // The module method is static, which is why this factory stores no AdModule instance; a null
    // result makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(AdModule.providesGoogleBannerAdHelper(mContext, adLogHelper, performanceService, bannerAdHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
