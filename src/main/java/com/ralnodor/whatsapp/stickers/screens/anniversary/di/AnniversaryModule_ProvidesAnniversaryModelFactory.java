/*
 * A Dagger factory for the anniversary model. It keeps providers for the postcard API and the
 * network service and resolves both on each get(). It then hands them to the module's provider
 * method through the static proxy, which rejects a null result.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.anniversary.mvp.AnniversaryModel;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

public final class AnniversaryModule_ProvidesAnniversaryModelFactory implements
		Factory<AnniversaryModel> {
  private final AnniversaryModule module;

  private final Provider<PostcardApi> apiProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public AnniversaryModule_ProvidesAnniversaryModelFactory(AnniversaryModule module,
			Provider<PostcardApi> apiProvider,
			Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public AnniversaryModel get() {
    // Both providers are queried on every get(), so unscoped bindings for them yield fresh
    // instances each time.
    return providesAnniversaryModel(module, apiProvider.get(), networkServiceProvider.get());
  }

  public static AnniversaryModule_ProvidesAnniversaryModelFactory create(AnniversaryModule module,
			Provider<PostcardApi> apiProvider,
			Provider<NetworkService> networkServiceProvider) {
    // A static creation entry point used by the generated component, so the constructor is not
    // called directly.
    return new AnniversaryModule_ProvidesAnniversaryModelFactory(module, apiProvider, networkServiceProvider);
  }

  /** Proxies {@link AnniversaryModule#providesAnniversaryModel(Api, NetworkService)}. */
  public static AnniversaryModel providesAnniversaryModel(AnniversaryModule instance, PostcardApi api,
			NetworkService networkService) {
    // Fails fast with a NullPointerException if the module returns null instead of handing a null
    // model to the presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesAnniversaryModel(api, networkService));
  }
}
