/*
 * Assembles GoogleAdService for Dagger from seven dependencies: the Google, banner, log, Google
 * banner, Google interstitial and Google native banner helpers, plus RemoteConfigService. Unlike
 * the factories that call static module methods, this one holds an AdModule instance, because
 * providesGoogleAdService is called on that object. get() passes the module and all providers to
 * provideInstance, which resolves them and calls proxyProvidesGoogleAdService, where the module
 * method runs and a null result is rejected. Nothing is cached, so each get() resolves all seven
 * providers and calls the module again.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.GoogleAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleInterstAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleNativeBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesGoogleAdServiceFactory implements Factory<GoogleAdService> {
  /**
   * This is the object the provider method is invoked on; it must be non-null by the time get()
   * runs, or the call in proxyProvidesGoogleAdService throws NullPointerException.
   */
  private final AdModule module;

  private final Provider<GoogleAdHelper> googleAdHelperProvider;

  private final Provider<BannerAdHelper> bannerAdHelperProvider;

  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<GoogleBannerAdHelper> googleBannerAdHelperProvider;

  private final Provider<GoogleInterstAdHelper> googleInterstAdHelperProvider;

  private final Provider<GoogleNativeBannerAdHelper> googleNativeBannerAdHelperProvider;

  private final Provider<RemoteConfigService> frcServiceProvider;

  public AdModule_ProvidesGoogleAdServiceFactory(AdModule module,
      Provider<GoogleAdHelper> googleAdHelperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<GoogleBannerAdHelper> googleBannerAdHelperProvider,
      Provider<GoogleInterstAdHelper> googleInterstAdHelperProvider,
      Provider<GoogleNativeBannerAdHelper> googleNativeBannerAdHelperProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // The constructor only stores references; the parameters are positional and must keep the same
    // order as in create() and provideInstance.
    this.module = module;
    this.googleAdHelperProvider = googleAdHelperProvider;
    this.bannerAdHelperProvider = bannerAdHelperProvider;
    this.adLogHelperProvider = adLogHelperProvider;
    this.googleBannerAdHelperProvider = googleBannerAdHelperProvider;
    this.googleInterstAdHelperProvider = googleInterstAdHelperProvider;
    this.googleNativeBannerAdHelperProvider = googleNativeBannerAdHelperProvider;
    this.frcServiceProvider = frcServiceProvider;
  }

  @Override
  public GoogleAdService get() {
    // The held module is passed each time, so the same AdModule object serves every
    // GoogleAdService this factory produces.
    return provideInstance(module, googleAdHelperProvider, bannerAdHelperProvider, adLogHelperProvider, googleBannerAdHelperProvider, googleInterstAdHelperProvider, googleNativeBannerAdHelperProvider, frcServiceProvider);
  }

  public static AdModule_ProvidesGoogleAdServiceFactory create(AdModule module,
      Provider<GoogleAdHelper> googleAdHelperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<GoogleBannerAdHelper> googleBannerAdHelperProvider,
      Provider<GoogleInterstAdHelper> googleInterstAdHelperProvider,
      Provider<GoogleNativeBannerAdHelper> googleNativeBannerAdHelperProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // Static factory that does the same wiring as the constructor; the caller supplies the module
    // rather than it being created here.
    return new AdModule_ProvidesGoogleAdServiceFactory(module, googleAdHelperProvider, bannerAdHelperProvider, adLogHelperProvider, googleBannerAdHelperProvider, googleInterstAdHelperProvider, googleNativeBannerAdHelperProvider, frcServiceProvider);
  }

  public static GoogleAdService provideInstance(AdModule module,
      Provider<GoogleAdHelper> googleAdHelperProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<GoogleBannerAdHelper> googleBannerAdHelperProvider,
      Provider<GoogleInterstAdHelper> googleInterstAdHelperProvider,
      Provider<GoogleNativeBannerAdHelper> googleNativeBannerAdHelperProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // The seven providers are resolved left to right before the module method runs, so an
    // exception from any get() ends the chain before the module is called.
    return proxyProvidesGoogleAdService(module, googleAdHelperProvider.get(), bannerAdHelperProvider.get(), adLogHelperProvider.get(), googleBannerAdHelperProvider.get(), googleInterstAdHelperProvider.get(), googleNativeBannerAdHelperProvider.get(), frcServiceProvider.get());
  }

  public static GoogleAdService proxyProvidesGoogleAdService(AdModule instance,
      GoogleAdHelper googleAdHelper, BannerAdHelper bannerAdHelper, AdLogHelper adLogHelper,
      GoogleBannerAdHelper googleBannerAdHelper, GoogleInterstAdHelper googleInterstAdHelper,
      GoogleNativeBannerAdHelper googleNativeBannerAdHelper, RemoteConfigService frcService) {
    // instance is the AdModule held by the factory; a null return from providesGoogleAdService
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesGoogleAdService(googleAdHelper, bannerAdHelper, adLogHelper, googleBannerAdHelper, googleInterstAdHelper, googleNativeBannerAdHelper, frcService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
