/*
 * Provides SubscriptionDAO through the SubscriptionModule instance method, which is why the
 * factory keeps a module reference, unlike the factories for static bindings. Both PostcardApi and
 * NetworkService are resolved at each get(), and each call yields a new SubscriptionDAOImpl
 * because the binding is unscoped.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionDAO;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionModule_ProvidesSubscriptionDataAccessObjectFactory implements Factory<SubscriptionDAO> {
  /**
   * Required because the provided method is not static. A null module would fail only at the first
   * get(), when the method is invoked on it.
   */
  private final SubscriptionModule module;

  private final Provider<PostcardApi> apiProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public SubscriptionModule_ProvidesSubscriptionDataAccessObjectFactory(
      SubscriptionModule module, Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public SubscriptionDAO get() {
    return provideInstance(module, apiProvider, networkServiceProvider);
  }

  public static SubscriptionModule_ProvidesSubscriptionDataAccessObjectFactory create(
      SubscriptionModule module, Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new SubscriptionModule_ProvidesSubscriptionDataAccessObjectFactory(module, apiProvider, networkServiceProvider);
  }

  public static SubscriptionDAO provideInstance(
      SubscriptionModule module, Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkServiceProvider) {
    // Arguments are evaluated left to right, so PostcardApi is requested before NetworkService,
    // and an exception from the first stops the second from being requested.
    return proxyProvidesSubscriptionDataAccessObject(module, apiProvider.get(), networkServiceProvider.get());
  }

  /**
   * Proxies {@link SubscriptionModule#providesSubscriptionDataAccessObject(PostcardApi,
   * NetworkService)}.
   */
  public static SubscriptionDAO proxyProvidesSubscriptionDataAccessObject(
      SubscriptionModule instance, PostcardApi api, NetworkService networkService) {
    // A null return is turned into a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        instance.providesSubscriptionDataAccessObject(api, networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
