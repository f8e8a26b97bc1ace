/*
 * Dagger factory that gets an Android Context from its provider and passes it to the static
 * AdModule.providesGoogleInterstitialAdHelper, rejecting a null result; this happens on every
 * get(), with no caching.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleInterstAdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdModule_ProvidesGoogleInterstitialAdHelperFactory implements Factory<GoogleInterstAdHelper> {
  private final Provider<Context> mContextProvider;

  public AdModule_ProvidesGoogleInterstitialAdHelperFactory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  @Override
  public GoogleInterstAdHelper get() {
    return provideInstance(mContextProvider);
  }

  public static AdModule_ProvidesGoogleInterstitialAdHelperFactory create(
      Provider<Context> mContextProvider) {
    return new AdModule_ProvidesGoogleInterstitialAdHelperFactory(mContextProvider);
  }

  public static GoogleInterstAdHelper provideInstance(Provider<Context> mContextProvider) {
    // The Context is fetched from the provider on every call, before the module method runs.
    return proxyProvidesGoogleInterstitialAdHelper(mContextProvider.get());
  }

  public static GoogleInterstAdHelper proxyProvidesGoogleInterstitialAdHelper(Context mContext) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(AdModule.providesGoogleInterstitialAdHelper(mContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
