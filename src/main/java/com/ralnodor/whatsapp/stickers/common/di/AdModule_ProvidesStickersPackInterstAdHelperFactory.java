/*
 * Builds StickersPackInterstAdHelper instances through an instance method on a held AdModule
 * object, unlike factories that call static module methods. get() passes the stored module and
 * four providers to provideInstance, which resolves Context, RemoteConfigService,
 * StickersPreferences and AdsTimerHelper. It then calls proxyProvidesStickersPackInterstAdHelper,
 * which invokes the method on that module and rejects null. The module reference must be set at
 * creation time and is reused on every call.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdsTimerHelper;
import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.interstitial.StickersPackInterstAdHelper;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesStickersPackInterstAdHelperFactory implements Factory<StickersPackInterstAdHelper> {
  /**
   * Holds the module whose instance method does the construction; every get() goes through this
   * same object.
   */
  private final AdModule module;

  private final Provider<Context> mContextProvider;

  /**
   * Supplies the RemoteConfigService that is passed on as the interstitialABTesting argument.
   */
  private final Provider<RemoteConfigService> interstitialABTestingProvider;

  private final Provider<StickersPreferences> prefProvider;

  private final Provider<AdsTimerHelper> timerHelperProvider;

  public AdModule_ProvidesStickersPackInterstAdHelperFactory(AdModule module,
      Provider<Context> mContextProvider,
      Provider<RemoteConfigService> interstitialABTestingProvider,
      Provider<StickersPreferences> prefProvider, Provider<AdsTimerHelper> timerHelperProvider) {
    this.module = module;
    this.mContextProvider = mContextProvider;
    this.interstitialABTestingProvider = interstitialABTestingProvider;
    this.prefProvider = prefProvider;
    this.timerHelperProvider = timerHelperProvider;
  }

  @Override
  public StickersPackInterstAdHelper get() {
    // The module travels alongside the providers, so a component can swap in a different AdModule
    // object and change how the helper is built.
    return provideInstance(module, mContextProvider, interstitialABTestingProvider, prefProvider, timerHelperProvider);
  }

  public static AdModule_ProvidesStickersPackInterstAdHelperFactory create(AdModule module,
      Provider<Context> mContextProvider,
      Provider<RemoteConfigService> interstitialABTestingProvider,
      Provider<StickersPreferences> prefProvider, Provider<AdsTimerHelper> timerHelperProvider) {
    // Takes the module as an argument because the module method is not static; the providers stay
    // unresolved until get() runs.
    return new AdModule_ProvidesStickersPackInterstAdHelperFactory(module, mContextProvider, interstitialABTestingProvider, prefProvider, timerHelperProvider);
  }

  public static StickersPackInterstAdHelper provideInstance(AdModule module,
      Provider<Context> mContextProvider,
      Provider<RemoteConfigService> interstitialABTestingProvider,
      Provider<StickersPreferences> prefProvider, Provider<AdsTimerHelper> timerHelperProvider) {
    // The module is passed through as is, while the four providers are resolved left to right
    // before the helper is requested.
    return proxyProvidesStickersPackInterstAdHelper(module, mContextProvider.get(), interstitialABTestingProvider.get(), prefProvider.get(), timerHelperProvider.get());
  }

  public static StickersPackInterstAdHelper proxyProvidesStickersPackInterstAdHelper(
      AdModule instance, Context mContext,
      RemoteConfigService interstitialABTesting, StickersPreferences pref,
      AdsTimerHelper timerHelper) {
    // The call is made on instance, so a null module fails here with a NullPointerException before
    // checkNotNull runs; a null helper from the module fails inside checkNotNull with the given
    // message.
    return Preconditions.checkNotNull(instance.providesStickersPackInterstAdHelper(mContext, interstitialABTesting, pref, timerHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
