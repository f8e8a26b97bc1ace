/*
 * Provides GetVisibilityHelper by taking RemoteConfigService from its provider and passing it to
 * the static module method, so no SubscriptionModule instance is kept. The null check means a null
 * helper ends in a NullPointerException rather than reaching an injection site.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.subscription.helpers.GetVisibilityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvidesGetVisibilityHelperFactory implements Factory<GetVisibilityHelper> {
  private final Provider<RemoteConfigService> frcServiceProvider;

  public SubscriptionModule_ProvidesGetVisibilityHelperFactory(
      Provider<RemoteConfigService> frcServiceProvider) {
    this.frcServiceProvider = frcServiceProvider;
  }

  @Override
  public GetVisibilityHelper get() {
    return provideInstance(frcServiceProvider);
  }

  public static SubscriptionModule_ProvidesGetVisibilityHelperFactory create(
      Provider<RemoteConfigService> frcServiceProvider) {
    return new SubscriptionModule_ProvidesGetVisibilityHelperFactory(frcServiceProvider);
  }

  public static GetVisibilityHelper provideInstance(Provider<RemoteConfigService> frcServiceProvider) {
    // The service is resolved on each call. This class does no caching, so a shared helper for
    // this @ApplicationScope binding has to come from whoever wraps the factory.
    return proxyProvidesGetVisibilityHelper(frcServiceProvider.get());
  }

  /** Proxies {@link SubscriptionModule#providesGetVisibilityHelper(RemoteConfigService)}. */
  public static GetVisibilityHelper proxyProvidesGetVisibilityHelper(RemoteConfigService rcService) {
    return Preconditions.checkNotNull(
        SubscriptionModule.providesGetVisibilityHelper(rcService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
