/*
 * Supplies FacebookAdService instances to Dagger by resolving four helper providers and passing
 * the results to the static AdModule.providesFacebookAdService. Control runs from get() to
 * provideInstance, which pulls one value from each provider, and then to
 * proxyProvidesFacebookAdService, which calls the module and rejects a null result. The factory
 * keeps no result of its own, so each get() resolves the providers and calls the module again.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.FacebookAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookInterstitialAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookNativeBannerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesFacebookAdServiceFactory implements Factory<FacebookAdService> {
  private final Provider<FacebookInterstitialAdHelper> interstitialAdHelperProvider;

  private final Provider<FacebookBannerAdHelper> bannerAdHelperProvider;

  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<FacebookNativeBannerHelper> helperProvider;

  public AdModule_ProvidesFacebookAdServiceFactory(
      Provider<FacebookInterstitialAdHelper> interstitialAdHelperProvider,
      Provider<FacebookBannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<FacebookNativeBannerHelper> helperProvider) {
    // Only stores the providers; none of them is resolved until get() runs.
    this.interstitialAdHelperProvider = interstitialAdHelperProvider;
    this.bannerAdHelperProvider = bannerAdHelperProvider;
    this.adLogHelperProvider = adLogHelperProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public FacebookAdService get() {
    // Nothing is cached here: every call resolves all four providers anew and calls the module
    // method again.
    return provideInstance(interstitialAdHelperProvider, bannerAdHelperProvider, adLogHelperProvider, helperProvider);
  }

  public static AdModule_ProvidesFacebookAdServiceFactory create(
      Provider<FacebookInterstitialAdHelper> interstitialAdHelperProvider,
      Provider<FacebookBannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<FacebookNativeBannerHelper> helperProvider) {
    // Static entry point that does the same wiring as the constructor, without resolving any
    // provider yet.
    return new AdModule_ProvidesFacebookAdServiceFactory(interstitialAdHelperProvider, bannerAdHelperProvider, adLogHelperProvider, helperProvider);
  }

  public static FacebookAdService provideInstance(
      Provider<FacebookInterstitialAdHelper> interstitialAdHelperProvider,
      Provider<FacebookBannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<FacebookNativeBannerHelper> helperProvider) {
    // The four get() calls run left to right (interstitial, banner, log, native banner) before the
    // module method runs, so an exception from any of them stops the chain before AdModule is
    // called.
    return proxyProvidesFacebookAdService(interstitialAdHelperProvider.get(), bannerAdHelperProvider.get(), adLogHelperProvider.get(), helperProvider.get());
  }

  public static FacebookAdService proxyProvidesFacebookAdService(
      FacebookInterstitialAdHelper interstitialAdHelper, FacebookBannerAdHelper bannerAdHelper,
      AdLogHelper adLogHelper, FacebookNativeBannerHelper helper) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive null; the module method is static, so no AdModule
    // instance is needed.
    return Preconditions.checkNotNull(AdModule.providesFacebookAdService(interstitialAdHelper, bannerAdHelper, adLogHelper, helper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
