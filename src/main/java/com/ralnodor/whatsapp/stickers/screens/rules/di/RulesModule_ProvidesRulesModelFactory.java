/*
 * Factory that builds a RulesModel on each get(). It takes the API client and the network service
 * from their providers and hands construction to the module method. Nothing is cached here, so two
 * get() calls give two models unless the caller wraps this factory.
 */
package com.ralnodor.whatsapp.stickers.screens.rules.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.rules.mvp.RulesModel;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

public final class RulesModule_ProvidesRulesModelFactory implements Factory<RulesModel> {
  private final RulesModule module;

  /**
   * Providers are held rather than instances, so both dependencies are looked up again on every
   * get().
   */
  private final Provider<PostcardApi> apiProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public RulesModule_ProvidesRulesModelFactory(RulesModule module, Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public RulesModel get() {
    // Both dependencies are requested each time a model is needed, the api first.
    return providesRulesModel(module, apiProvider.get(), networkServiceProvider.get());
  }

  public static RulesModule_ProvidesRulesModelFactory create(RulesModule module,
      Provider<PostcardApi> apiProvider, Provider<NetworkService> networkServiceProvider) {
    // This is the static way to create the factory, and it stores the three references without
    // doing anything else.
    return new RulesModule_ProvidesRulesModelFactory(module, apiProvider, networkServiceProvider);
  }

  public static RulesModel providesRulesModel(RulesModule instance, PostcardApi api,
      NetworkService networkService) {
    // A null result from the module method is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesRulesModel(api, networkService));
  }
}
