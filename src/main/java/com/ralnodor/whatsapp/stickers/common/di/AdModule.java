/*
 * Supplies the ad stack to Dagger: one service per ad network, each built from a few shared
 * helpers, topped by an AdServiceImpl that receives most of them with the interstitial helpers and
 * timer. Every binding is ApplicationScope, so a component using this module builds each once and
 * hands that instance to every consumer; that is how one AdLogHelper, BannerAdHelper and
 * AdsTimerHelper reach all networks. Context, RemoteConfigService, AppPerformanceService and
 * ActivityLogService are not bound here. The first five methods are instance methods, needing a
 * module instance; the rest are static.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.ads.AdServiceImpl;
import com.ralnodor.whatsapp.stickers.services.ads.CommInterstAdService;
import com.ralnodor.whatsapp.stickers.services.ads.CommInterstAdServiceImpl;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdLogHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdsTimerHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdsTimerHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.BannerAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.InterstitialAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.InterstitialAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.StickersPackInterstAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.StickersPackInterstAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.nativeBanner.NativeBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.nativeBanner.NativeBannerAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.providers.addapptr.AddApptrAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.appodeal.AppodealAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.appodeal.helper.AppodealAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.appodeal.helper.AppodealAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.FacebookAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookBannerAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookInterstitialAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookInterstitialAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookNativeBannerHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.facebook.helper.FacebookNativeBannerHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.GoogleAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleBannerAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleInterstAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleInterstAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleNativeBannerAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleNativeBannerAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.providers.max.MaxAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.max.MaxNativeBannerHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.max.MaxNativeBannerHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.providers.mopub.MoPubAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.mopub.helpers.MoPubHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.mopub.helpers.MoPubHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.providers.mytarget.MyTargetAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.OOKGroupAdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.helper.OOKGroupAdHelper;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.helper.OOKGroupAdHelperImpl;
import com.ralnodor.whatsapp.stickers.services.ads.providers.yandex.YandexAdService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferences;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.subscription.helpers.GetVisibilityHelper;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;

import dagger.Module;
import dagger.Provides;

/**
 * The multi-provider ad stack of the older version. Written from the calls its AdModule_*
 * factories make; no component installs it.
 */
@Module
public class AdModule {

    /**
     * The factory passes the providers in its own order; AdServiceImpl takes them in another.
     */
    @ApplicationScope
    @Provides
    AdService providesAdService(GetVisibilityHelper helper,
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
        // Arguments follow AdServiceImpl's constructor order, not this parameter list: mytarget
        // and ookGroupAdService come before addapptr, and max moves to the end after netService.
        // Each provider has its own type, so a misplaced argument fails to compile instead of
        // wiring the wrong network.
        return new AdServiceImpl(helper, interstitialAdsHelper, commInterstAdService,
                stickersPackInterstAdHelper, google, yandex, appodeal, mytarget, ookGroupAdService,
                addapptr, bannerAdHelper, adLogHelper, nativeBannerAdHelper, facebookAdService,
                timerHelper, performanceService, netService, max);
    }

    /**
     * The RemoteConfigService goes in under the name interstitialABTesting; the AdsTimerHelper is
     * the same scoped instance that StickersPackInterstAdHelper and AdServiceImpl get, so all
     * three share whatever timing state it keeps.
     */
    @ApplicationScope
    @Provides
    CommInterstAdService providesCommInterstAdService(Context context, RemoteConfigService interstitialABTesting,
                                                      AdsTimerHelper adHelper) {
        return new CommInterstAdServiceImpl(context, interstitialABTesting, adHelper);
    }

    /**
     * Depends only on remote config; this is the InterstitialAdHelper that AdServiceImpl receives.
     */
    @ApplicationScope
    @Provides
    InterstitialAdHelper providesInterstitialAdHelper(RemoteConfigService frcService) {
        return new InterstitialAdHelperImpl(frcService);
    }

    /**
     * Of the interstitial pieces, only this one reads StickersPreferences; it shares the remote
     * config and timer instances with CommInterstAdService.
     */
    @ApplicationScope
    @Provides
    StickersPackInterstAdHelper providesStickersPackInterstAdHelper(Context mContext,
                                                                    RemoteConfigService interstitialABTesting,
                                                                    StickersPreferences pref,
                                                                    AdsTimerHelper timerHelper) {
        return new StickersPackInterstAdHelperImpl(mContext, interstitialABTesting, pref, timerHelper);
    }

    /**
     * Google is the only network whose service takes four dedicated helpers (ad, banner,
     * interstitial, native banner) on top of the shared BannerAdHelper, AdLogHelper and remote
     * config; they are passed in parameter order.
     */
    @ApplicationScope
    @Provides
    GoogleAdService providesGoogleAdService(GoogleAdHelper googleAdHelper, BannerAdHelper bannerAdHelper,
                                            AdLogHelper adLogHelper, GoogleBannerAdHelper googleBannerAdHelper,
                                            GoogleInterstAdHelper googleInterstAdHelper,
                                            GoogleNativeBannerAdHelper googleNativeBannerAdHelper,
                                            RemoteConfigService frcService) {
        return new GoogleAdService(googleAdHelper, bannerAdHelper, adLogHelper, googleBannerAdHelper,
                googleInterstAdHelper, googleNativeBannerAdHelper, frcService);
    }

    /**
     * The single AdLogHelper wraps ActivityLogService; nearly every network service and helper in
     * this module logs through it, with OOKGroupAdService and its helper as the exceptions.
     */
    @ApplicationScope
    @Provides
    static AdLogHelper providesAdLogHelper(ActivityLogService logService) {
        return new AdLogHelperImpl(logService);
    }

    /**
     * Takes no dependencies; scoping is what makes CommInterstAdService,
     * StickersPackInterstAdHelper and AdServiceImpl share one timer rather than each getting its
     * own.
     */
    @ApplicationScope
    @Provides
    static AdsTimerHelper providesAdsTimerHelper() {
        return new AdsTimerHelperImpl();
    }

    /**
     * Banner logic driven by remote config; the same instance goes into AdServiceImpl, most
     * network services, and the Google and Facebook banner helpers.
     */
    @ApplicationScope
    @Provides
    static BannerAdHelper providesBannerAdHelper(RemoteConfigService frcService) {
        return new BannerAdHelperImpl(frcService);
    }

    /**
     * Only AdServiceImpl consumes this generic native banner helper; the Google, Facebook and Max
     * native banner helpers are separate bindings.
     */
    @ApplicationScope
    @Provides
    static NativeBannerAdHelper providesNativeBannerAdHelper(RemoteConfigService frcService) {
        return new NativeBannerAdHelperImpl(frcService);
    }

    /**
     * Consumed only by the Appodeal service below.
     */
    @ApplicationScope
    @Provides
    static AppodealAdHelper providesAppodealAdHelper(RemoteConfigService frcService) {
        return new AppodealAdHelperImpl(frcService);
    }

    /**
     * Like Google, Max and MoPub, Appodeal gets a helper of its own besides the shared banner,
     * log, performance and remote-config instances.
     */
    @ApplicationScope
    @Provides
    static AppodealAdService providesAppodealAdService(AppodealAdHelper helper, BannerAdHelper bannerAdHelper,
                                                       AdLogHelper adLogHelper,
                                                       AppPerformanceService performanceService,
                                                       RemoteConfigService frcService) {
        return new AppodealAdService(helper, bannerAdHelper, adLogHelper, performanceService, frcService);
    }

    /**
     * AddApptr, MyTarget and Yandex take the same four shared dependencies, in the same order, and
     * no network-specific helper.
     */
    @ApplicationScope
    @Provides
    static AddApptrAdService providesAddApptrAdService(BannerAdHelper bannerAdHelper, AdLogHelper adLogHelper,
                                                       AppPerformanceService performanceService,
                                                       RemoteConfigService frcService) {
        return new AddApptrAdService(bannerAdHelper, adLogHelper, performanceService, frcService);
    }

    /**
     * FacebookAdService itself gets no remote config or performance service; those reach it only
     * through its helpers: the banner helper takes both, the native helper only performance, and
     * the interstitial helper neither.
     */
    @ApplicationScope
    @Provides
    static FacebookAdService providesFacebookAdService(FacebookInterstitialAdHelper interstitialAdHelper,
                                                       FacebookBannerAdHelper bannerAdHelper,
                                                       AdLogHelper adLogHelper,
                                                       FacebookNativeBannerHelper helper) {
        return new FacebookAdService(interstitialAdHelper, bannerAdHelper, adLogHelper, helper);
    }

    @ApplicationScope
    @Provides
    static FacebookBannerAdHelper providesFacebookBannerAdHelper(AdLogHelper adLogHelper,
                                                                 BannerAdHelper bannerAdHelper,
                                                                 AppPerformanceService performanceService,
                                                                 RemoteConfigService frcService) {
        return new FacebookBannerAdHelperImpl(adLogHelper, bannerAdHelper, performanceService, frcService);
    }

    @ApplicationScope
    @Provides
    static FacebookInterstitialAdHelper providesFacebookInterstitialAdHelper() {
        return new FacebookInterstitialAdHelperImpl();
    }

    /**
     * The method name says native ad while the type says native banner; Dagger keys the binding on
     * the return type only, so the name can change freely as long as no two methods return the
     * same type.
     */
    @ApplicationScope
    @Provides
    static FacebookNativeBannerHelper providesFacebookNativeAdHelper(AdLogHelper adLogHelper,
                                                                     AppPerformanceService performanceService) {
        return new FacebookNativeBannerHelperImpl(adLogHelper, performanceService);
    }

    /**
     * GoogleAdHelperImpl is built with no arguments; of the Google helpers, only the banner and
     * interstitial ones take a Context.
     */
    @ApplicationScope
    @Provides
    static GoogleAdHelper providesGoogleAdHelper() {
        return new GoogleAdHelperImpl();
    }

    /**
     * Receives the same BannerAdHelper instance that GoogleAdService also gets directly.
     */
    @ApplicationScope
    @Provides
    static GoogleBannerAdHelper providesGoogleBannerAdHelper(Context mContext, AdLogHelper adLogHelper,
                                                             AppPerformanceService performanceService,
                                                             BannerAdHelper bannerAdHelper) {
        return new GoogleBannerAdHelperImpl(mContext, adLogHelper, performanceService, bannerAdHelper);
    }

    /**
     * Needs only the Context; the binding key is GoogleInterstAdHelper, whatever the method is
     * called.
     */
    @ApplicationScope
    @Provides
    static GoogleInterstAdHelper providesGoogleInterstitialAdHelper(Context mContext) {
        return new GoogleInterstAdHelperImpl(mContext);
    }

    /**
     * Same inputs as the Facebook native helper: the log helper and performance service, with no
     * remote config.
     */
    @ApplicationScope
    @Provides
    static GoogleNativeBannerAdHelper providesGoogleNativeAdHelper(AdLogHelper adLogHelper,
                                                                   AppPerformanceService performanceService) {
        return new GoogleNativeBannerAdHelperImpl(adLogHelper, performanceService);
    }

    /**
     * Max takes ActivityLogService directly as well as through AdLogHelper, plus its own native
     * banner helper bound next.
     */
    @ApplicationScope
    @Provides
    static MaxAdService providesMaxAdService(BannerAdHelper bannerAdHelper, AdLogHelper adLogHelper,
                                             AppPerformanceService performanceService,
                                             RemoteConfigService frcService, ActivityLogService logService,
                                             MaxNativeBannerHelper nativeBannerHelper) {
        return new MaxAdService(bannerAdHelper, adLogHelper, performanceService, frcService, logService,
                nativeBannerHelper);
    }

    /**
     * The only network-specific native banner helper that reads remote config.
     */
    @ApplicationScope
    @Provides
    static MaxNativeBannerHelper providesMaxNativeBannerHelper(AdLogHelper adLogHelper,
                                                               AppPerformanceService performanceService,
                                                               RemoteConfigService frcService) {
        return new MaxNativeBannerHelperImpl(adLogHelper, performanceService, frcService);
    }

    /**
     * MoPub pairs the shared banner, log, performance and remote-config instances with its own
     * MoPubHelper, passed last.
     */
    @ApplicationScope
    @Provides
    static MoPubAdService providesMoPubAdService(BannerAdHelper bannerAdHelper, AdLogHelper adLogHelper,
                                                 AppPerformanceService performanceService,
                                                 RemoteConfigService frcService, MoPubHelper helper) {
        return new MoPubAdService(bannerAdHelper, adLogHelper, performanceService, frcService, helper);
    }

    /**
     * Named as a banner helper but bound as MoPubHelper; like MaxAdService, it receives
     * ActivityLogService both directly and wrapped in AdLogHelper.
     */
    @ApplicationScope
    @Provides
    static MoPubHelper providesMoPubBannerHelper(AdLogHelper adLogHelper, AppPerformanceService performanceService,
                                                 ActivityLogService logService, RemoteConfigService frcService) {
        return new MoPubHelperImpl(adLogHelper, performanceService, logService, frcService);
    }

    @ApplicationScope
    @Provides
    static MyTargetAdService providesMyTargetAdService(BannerAdHelper bannerAdHelper, AdLogHelper adLogHelper,
                                                       AppPerformanceService performanceService,
                                                       RemoteConfigService frcService) {
        return new MyTargetAdService(bannerAdHelper, adLogHelper, performanceService, frcService);
    }

    /**
     * The only binding here that takes ShareService; it logs through ActivityLogService directly,
     * not through AdLogHelper.
     */
    @ApplicationScope
    @Provides
    static OOKGroupAdHelper providesOOKGroupAdHelper(ShareService shareService, Context mContext,
                                                     RemoteConfigService frcService,
                                                     ActivityLogService logService) {
        return new OOKGroupAdHelperImpl(shareService, mContext, frcService, logService);
    }

    /**
     * ImageLoader is unscoped in AppModule, so this service gets a new ImageLoader of its own; it
     * is the one network service here with no AdLogHelper, performance service or remote config.
     */
    @ApplicationScope
    @Provides
    static OOKGroupAdService providesOOKGroupAdService(Context mContext, ImageLoader imageLoader,
                                                       OOKGroupAdHelper ookGroupAdHelper,
                                                       BannerAdHelper bannerAdHelper) {
        return new OOKGroupAdService(mContext, imageLoader, ookGroupAdHelper, bannerAdHelper);
    }

    @ApplicationScope
    @Provides
    static YandexAdService providesYandexAdService(BannerAdHelper bannerAdHelper, AdLogHelper adLogHelper,
                                                   AppPerformanceService performanceService,
                                                   RemoteConfigService frcService) {
        return new YandexAdService(bannerAdHelper, adLogHelper, performanceService, frcService);
    }
}
