/*
 * Supplies an AdsTimerHelper from the static AdModule.providesAdsTimerHelper. It needs no
 * dependencies, so a single shared factory object serves every request. Each get() still calls the
 * module method again.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.ads.common.helpers.AdsTimerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdModule_ProvidesAdsTimerHelperFactory implements Factory<AdsTimerHelper> {
  /**
   * One shared factory is enough because the class has no state; create() always returns this
   * object.
   */
  private static final AdModule_ProvidesAdsTimerHelperFactory INSTANCE =
      new AdModule_ProvidesAdsTimerHelperFactory();

  @Override
  public AdsTimerHelper get() {
    return provideInstance();
  }

  public static AdModule_ProvidesAdsTimerHelperFactory create() {
    return INSTANCE;
  }

  public static AdsTimerHelper provideInstance() {
    return proxyProvidesAdsTimerHelper();
  }

  public static AdsTimerHelper proxyProvidesAdsTimerHelper() {
    return Preconditions.checkNotNull(
        AdModule.providesAdsTimerHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
