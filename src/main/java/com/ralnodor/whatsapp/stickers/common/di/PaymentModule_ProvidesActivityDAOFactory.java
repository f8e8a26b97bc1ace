/*
 * Builds PaymentDAO for the graph by resolving AdminApi and NetworkService and calling the static
 * PaymentModule.providesActivityDAO, so no module instance is held. Because that binding is
 * unscoped, each get() returns a new PaymentDAOImpl, and both providers are consulted again each
 * time.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.net.AdminApi;
import com.ralnodor.whatsapp.stickers.net.models.payment.PaymentDAO;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentModule_ProvidesActivityDAOFactory implements Factory<PaymentDAO> {
  private final Provider<AdminApi> apiProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public PaymentModule_ProvidesActivityDAOFactory(Provider<AdminApi> apiProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.apiProvider = apiProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public PaymentDAO get() {
    return provideInstance(apiProvider, networkServiceProvider);
  }

  public static PaymentModule_ProvidesActivityDAOFactory create(Provider<AdminApi> apiProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new PaymentModule_ProvidesActivityDAOFactory(apiProvider, networkServiceProvider);
  }

  public static PaymentDAO provideInstance(Provider<AdminApi> apiProvider,
      Provider<NetworkService> networkServiceProvider) {
    // Java evaluates the arguments left to right, so AdminApi is resolved before NetworkService.
    // An exception from the first means the second is never requested.
    return proxyProvidesActivityDAO(apiProvider.get(), networkServiceProvider.get());
  }

  /** Proxies {@link PaymentModule#providesActivityDAO(AdminApi, NetworkService)}. */
  public static PaymentDAO proxyProvidesActivityDAO(AdminApi adminApi, NetworkService networkService) {
    // A null from the module method becomes a NullPointerException carrying the message, so
    // callers never receive null.
    return Preconditions.checkNotNull(
        PaymentModule.providesActivityDAO(adminApi, networkService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
