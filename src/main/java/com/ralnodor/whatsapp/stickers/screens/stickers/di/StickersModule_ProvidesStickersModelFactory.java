/*
 * Dagger factory that builds a StickersModel by taking the API client and the network service from
 * their providers and calling the module. get() reads both providers on every call and goes
 * through the static proxy. The proxy throws if the module method returns null. create() takes the
 * same arguments as the constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.stickers.mvp.StickersModel;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;

public final class StickersModule_ProvidesStickersModelFactory implements Factory<StickersModel> {
  private final StickersModule module;

  private final Provider<PostcardApi> apiProvider;

  private final Provider<NetworkService> networkServiceProvider;

  public StickersModule_ProvidesStickersModelFactory(
      StickersModule module,
      Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkServiceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public StickersModel get() {
    // The factory keeps no model, and the module builds a new one each time. Every get() therefore
    // yields a separate StickersModel whose page counter starts at 1.
    return providesStickersModel(module, apiProvider.get(), networkServiceProvider.get());
  }

  public static StickersModule_ProvidesStickersModelFactory create(
      StickersModule module,
      Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkServiceProvider) {
    return new StickersModule_ProvidesStickersModelFactory(
        module, apiProvider, networkServiceProvider);
  }

  /** Proxies {@link StickersModule#providesStickersModel(PostcardApi, NetworkService)}. */
  public static StickersModel providesStickersModel(
      StickersModule instance, PostcardApi api, NetworkService networkService) {
    // A null from the module method ends in a NullPointerException here rather than a null model.
    return Preconditions.checkNotNullFromProvides(instance.providesStickersModel(api, networkService));
  }
}
