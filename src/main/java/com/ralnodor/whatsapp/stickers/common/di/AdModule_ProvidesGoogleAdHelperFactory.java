/*
 * Stateless Dagger factory that calls the static no-argument AdModule.providesGoogleAdHelper on
 * each get(); create() returns one shared factory instance.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.providers.google.helper.GoogleAdHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdModule_ProvidesGoogleAdHelperFactory implements Factory<GoogleAdHelper> {
  private static final AdModule_ProvidesGoogleAdHelperFactory INSTANCE = new AdModule_ProvidesGoogleAdHelperFactory();

  @Override
  public GoogleAdHelper get() {
    return provideInstance();
  }

  public static AdModule_ProvidesGoogleAdHelperFactory create() {
    return INSTANCE;
  }

  public static GoogleAdHelper provideInstance() {
    return proxyProvidesGoogleAdHelper();
  }

  public static GoogleAdHelper proxyProvidesGoogleAdHelper() {
    // Rejects a null module result with a NullPointerException rather than handing null to
    // injection sites.
    return Preconditions.checkNotNull(AdModule.providesGoogleAdHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
