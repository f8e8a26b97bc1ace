/*
 * Supplies the ToggleDisableAdsHelper for Dagger injection. get, provideInstance and the proxy
 * method all delegate to SubscriptionModule.providesToggleDisableAdsHelper and reject a null
 * result.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.subscription.helpers.ToggleDisableAdsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionModule_ProvidesToggleDisableAdsHelperFactory implements Factory<ToggleDisableAdsHelper> {
  /**
   * One shared stateless instance, returned by create.
   */
  private static final SubscriptionModule_ProvidesToggleDisableAdsHelperFactory INSTANCE = new SubscriptionModule_ProvidesToggleDisableAdsHelperFactory();

  @Override
  public ToggleDisableAdsHelper get() {
    return provideInstance();
  }

  public static ToggleDisableAdsHelper provideInstance() {
    return proxyProvidesToggleDisableAdsHelper();
  }

  public static SubscriptionModule_ProvidesToggleDisableAdsHelperFactory create() {
    return INSTANCE;
  }

  public static ToggleDisableAdsHelper proxyProvidesToggleDisableAdsHelper() {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(SubscriptionModule.providesToggleDisableAdsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
