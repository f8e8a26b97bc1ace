package com.ralnodor.whatsapp.stickers.screens.anniversary.di;

import inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.anniversary.mvp.AnniversaryModel;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import internal.Factory;
import internal.Preconditions;

import api.Api;

/**
 * Builds the anniversary model from the module plus Api and NetworkService providers.
 */
public final class AnniversaryModule_ProvidesAnniversaryModelFactory implements
		Factory<AnniversaryModel> {
  private final AnniversaryModule module;

  private final Provider<Api> apiProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public AnniversaryModule_ProvidesAnniversaryModelFactory(AnniversaryModule module,
			Provider<Api> apiProvider,
			Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  /**
   * Both providers are asked on every call and nothing is cached here, so each call yields a new
   * model.
   */
  @Override
  public AnniversaryModel get() {
    return providesAnniversaryModel(module, apiProvider.get(), networkServiceProvider.get());
  }

  /**
   * Static creation method, equivalent to calling the constructor with the same three arguments.
   */
  public static AnniversaryModule_ProvidesAnniversaryModelFactory create(AnniversaryModule module,
			Provider<Api> apiProvider,
			Provider<NetworkService> networkServiceProvider) {
    return new AnniversaryModule_ProvidesAnniversaryModelFactory(module, apiProvider, networkServiceProvider);
  }

  /** Proxies {@link AnniversaryModule#providesAnniversaryModel(Api, NetworkService)}. */
  public static AnniversaryModel providesAnniversaryModel(AnniversaryModule instance, Api api,
			NetworkService networkService) {
    // Throws if the module method returns null, so callers never receive a null model.
    return Preconditions.checkNotNullFromProvides(instance.providesAnniversaryModel(api, networkService));
  }
}
