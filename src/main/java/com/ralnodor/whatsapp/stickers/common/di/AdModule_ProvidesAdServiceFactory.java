/*
 * Builds the AdService for the dependency graph from an AdModule instance and eighteen providers.
 * Those providers cover visibility, interstitial, banner, native banner, logging, timer,
 * performance and network helpers, plus each ad network's own service. get() forwards the stored
 * module and providers to provideInstance. provideInstance calls get() on every provider and
 * passes the results to proxyProvidesAdService, which invokes providesAdService on the module and
 * rejects a null result. Nothing is cached here, so every get() resolves all eighteen dependencies
 * again. Whether the same objects come back each time depends on how those providers are scoped.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.ads.CommInterstAdService;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdsTimerHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.InterstitialAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.StickersPackInterstAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.nativeBanner.NativeBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.addapptr.AddApptrAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.appodeal.AppodealAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.FacebookAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.GoogleAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.max.MaxAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.mytarget.MyTargetAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.OOKGroupAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.yandex.YandexAdService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.subscription.helpers.GetVisibilityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesAdServiceFactory implements Factory<AdService> {
  /**
   * Held as an object because providesAdService is an instance method; the other factories shown
   * here, apart from the CommInterstAdService one, call static module methods instead.
   */
  private final AdModule module;

  /**
   * First of the providers, which are stored and later resolved in the same order as the
   * parameters of providesAdService.
   */
  private final Provider<GetVisibilityHelper> helperProvider;

  private final Provider<InterstitialAdHelper> interstitialAdsHelperProvider;

  private final Provider<CommInterstAdService> commInterstAdServiceProvider;

  private final Provider<StickersPackInterstAdHelper> stickersPackInterstAdHelperProvider;

  /**
   * The network-specific services run from Google through OOKGroup here, with Facebook listed
   * separately further down. Each is resolved once per get() call.
   */
  private final Provider<GoogleAdService> googleProvider;

  private final Provider<YandexAdService> yandexProvider;

  private final Provider<AppodealAdService> appodealProvider;

  private final Provider<AddApptrAdService> addApptrAdServiceProvider;

  private final Provider<MyTargetAdService> myTargetProvider;

  private final Provider<MaxAdService> maxProvider;

  private final Provider<OOKGroupAdService> ookGroupAdServiceProvider;

  /**
   * Banner, logging and native-banner helpers are shared dependencies; the per-network factories
   * in this package also take a BannerAdHelper and an AdLogHelper.
   */
  private final Provider<BannerAdHelper> bannerAdHelperProvider;

  private final Provider<AdLogHelper> adLogHelperProvider;

  private final Provider<NativeBannerAdHelper> nativeBannerAdHelperProvider;

  private final Provider<FacebookAdService> facebookAdServiceProvider;

  /**
   * The timer, performance and network services are the last three arguments passed to the module
   * method.
   */
  private final Provider<AdsTimerHelper> timerHelperProvider;

  private final Provider<AppPerformanceService> performanceServiceProvider;

  private final Provider<NetworkService> netServiceProvider;

  public AdModule_ProvidesAdServiceFactory(
      AdModule module,
      Provider<GetVisibilityHelper> helperProvider,
      Provider<InterstitialAdHelper> interstitialAdsHelperProvider,
      Provider<CommInterstAdService> commInterstAdServiceProvider,
      Provider<StickersPackInterstAdHelper> stickersPackInterstAdHelperProvider,
      Provider<GoogleAdService> googleProvider,
      Provider<YandexAdService> yandexProvider,
      Provider<AppodealAdService> appodealProvider,
      Provider<AddApptrAdService> addApptrAdServiceProvider,
      Provider<MyTargetAdService> myTargetProvider,
      Provider<MaxAdService> maxProvider,
      Provider<OOKGroupAdService> ookGroupAdServiceProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<NativeBannerAdHelper> nativeBannerAdHelperProvider,
      Provider<FacebookAdService> facebookAdServiceProvider,
      Provider<AdsTimerHelper> timerHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<NetworkService> netServiceProvider) {
    // The constructor only stores the arguments and resolves nothing, so building the factory does
    // not create any ad service; creation is deferred until get() is called.
    this.module = module;
    this.helperProvider = helperProvider;
    this.interstitialAdsHelperProvider = interstitialAdsHelperProvider;
    this.commInterstAdServiceProvider = commInterstAdServiceProvider;
    this.stickersPackInterstAdHelperProvider = stickersPackInterstAdHelperProvider;
    this.googleProvider = googleProvider;
    this.yandexProvider = yandexProvider;
    this.appodealProvider = appodealProvider;
    this.addApptrAdServiceProvider = addApptrAdServiceProvider;
    this.myTargetProvider = myTargetProvider;
    this.maxProvider = maxProvider;
    this.ookGroupAdServiceProvider = ookGroupAdServiceProvider;
    this.bannerAdHelperProvider = bannerAdHelperProvider;
    this.adLogHelperProvider = adLogHelperProvider;
    this.nativeBannerAdHelperProvider = nativeBannerAdHelperProvider;
    this.facebookAdServiceProvider = facebookAdServiceProvider;
    this.timerHelperProvider = timerHelperProvider;
    this.performanceServiceProvider = performanceServiceProvider;
    this.netServiceProvider = netServiceProvider;
  }

  @Override
  public AdService get() {
    // Passes the fields rather than resolved values, so each call to get() produces a fresh
    // resolution of all dependencies.
    return provideInstance(
        module,
        helperProvider,
        interstitialAdsHelperProvider,
        commInterstAdServiceProvider,
        stickersPackInterstAdHelperProvider,
        googleProvider,
        yandexProvider,
        appodealProvider,
        addApptrAdServiceProvider,
        myTargetProvider,
        maxProvider,
        ookGroupAdServiceProvider,
        bannerAdHelperProvider,
        adLogHelperProvider,
        nativeBannerAdHelperProvider,
        facebookAdServiceProvider,
        timerHelperProvider,
        performanceServiceProvider,
        netServiceProvider);
  }

  /**
   * Same as the constructor, with parameters in the same order. Each one has a distinct Provider
   * type, so a swapped pair fails to compile instead of wiring the wrong service.
   */
  public static AdModule_ProvidesAdServiceFactory create(
      AdModule module,
      Provider<GetVisibilityHelper> helperProvider,
      Provider<InterstitialAdHelper> interstitialAdsHelperProvider,
      Provider<CommInterstAdService> commInterstAdServiceProvider,
      Provider<StickersPackInterstAdHelper> stickersPackInterstAdHelperProvider,
      Provider<GoogleAdService> googleProvider,
      Provider<YandexAdService> yandexProvider,
      Provider<AppodealAdService> appodealProvider,
      Provider<AddApptrAdService> addApptrAdServiceProvider,
      Provider<MyTargetAdService> myTargetProvider,
      Provider<MaxAdService> maxProvider,
      Provider<OOKGroupAdService> ookGroupAdServiceProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<NativeBannerAdHelper> nativeBannerAdHelperProvider,
      Provider<FacebookAdService> facebookAdServiceProvider,
      Provider<AdsTimerHelper> timerHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<NetworkService> netServiceProvider) {
    return new AdModule_ProvidesAdServiceFactory(
        module,
        helperProvider,
        interstitialAdsHelperProvider,
        commInterstAdServiceProvider,
        stickersPackInterstAdHelperProvider,
        googleProvider,
        yandexProvider,
        appodealProvider,
        addApptrAdServiceProvider,
        myTargetProvider,
        maxProvider,
        ookGroupAdServiceProvider,
        bannerAdHelperProvider,
        adLogHelperProvider,
        nativeBannerAdHelperProvider,
        facebookAdServiceProvider,
        timerHelperProvider,
        performanceServiceProvider,
        netServiceProvider);
  }

  /**
   * Static so it can be used without a factory object. Java evaluates the get() calls left to
   * right, so dependencies are created in this order, and any work they do at creation runs before
   * the module method.
   */
  public static AdService provideInstance(
      AdModule module,
      Provider<GetVisibilityHelper> helperProvider,
      Provider<InterstitialAdHelper> interstitialAdsHelperProvider,
      Provider<CommInterstAdService> commInterstAdServiceProvider,
      Provider<StickersPackInterstAdHelper> stickersPackInterstAdHelperProvider,
      Provider<GoogleAdService> googleProvider,
      Provider<YandexAdService> yandexProvider,
      Provider<AppodealAdService> appodealProvider,
      Provider<AddApptrAdService> addApptrAdServiceProvider,
      Provider<MyTargetAdService> myTargetProvider,
      Provider<MaxAdService> maxProvider,
      Provider<OOKGroupAdService> ookGroupAdServiceProvider,
      Provider<BannerAdHelper> bannerAdHelperProvider,
      Provider<AdLogHelper> adLogHelperProvider,
      Provider<NativeBannerAdHelper> nativeBannerAdHelperProvider,
      Provider<FacebookAdService> facebookAdServiceProvider,
      Provider<AdsTimerHelper> timerHelperProvider,
      Provider<AppPerformanceService> performanceServiceProvider,
      Provider<NetworkService> netServiceProvider) {
    // If any provider throws, the module method is never reached and no AdService is built.
    return proxyProvidesAdService(
        module,
        helperProvider.get(),
        interstitialAdsHelperProvider.get(),
        commInterstAdServiceProvider.get(),
        stickersPackInterstAdHelperProvider.get(),
        googleProvider.get(),
        yandexProvider.get(),
        appodealProvider.get(),
        addApptrAdServiceProvider.get(),
        myTargetProvider.get(),
        maxProvider.get(),
        ookGroupAdServiceProvider.get(),
        bannerAdHelperProvider.get(),
        adLogHelperProvider.get(),
        nativeBannerAdHelperProvider.get(),
        facebookAdServiceProvider.get(),
        timerHelperProvider.get(),
        performanceServiceProvider.get(),
        netServiceProvider.get());
  }

  /**
   * Takes dependencies that are already resolved, so a caller holding instances can skip the
   * providers. The parameter named instance is the module that providesAdService is invoked on.
   */
  public static AdService proxyProvidesAdService(
      AdModule instance,
      GetVisibilityHelper helper,
      InterstitialAdHelper interstitialAdsHelper,
      CommInterstAdService commInterstAdService,
      StickersPackInterstAdHelper stickersPackInterstAdHelper,
      GoogleAdService google,
      YandexAdService yandex,
      AppodealAdService appodeal,
      AddApptrAdService addapptr,
      MyTargetAdService mytarget,
      MaxAdService max,
      OOKGroupAdService ookGroupAdService,
      BannerAdHelper bannerAdHelper,
      AdLogHelper adLogHelper,
      NativeBannerAdHelper nativeBannerAdHelper,
      FacebookAdService facebookAdService,
      AdsTimerHelper timerHelper,
      AppPerformanceService performanceService,
      NetworkService netService) {
    // A null AdService from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesAdService(
            helper,
            interstitialAdsHelper,
            commInterstAdService,
            stickersPackInterstAdHelper,
            google,
            yandex,
            appodeal,
            addapptr,
            mytarget,
            max,
            ookGroupAdService,
            bannerAdHelper,
            adLogHelper,
            nativeBannerAdHelper,
            facebookAdService,
            timerHelper,
            performanceService,
            netService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
