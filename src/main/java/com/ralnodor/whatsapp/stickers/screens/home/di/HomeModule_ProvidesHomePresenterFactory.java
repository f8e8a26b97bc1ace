/*
 * Builds the HomePresenter by resolving the model, context, ad service and network helper and
 * passing them to HomeModule.providesHomePresenter. get() delegates to provideInstance, which
 * resolves each provider in order, and then to proxyProvidesHomePresenter, which rejects a null
 * result. The model comes from modelProvider, so the presenter shares the model with other
 * consumers only if that provider is scoped in the component.
 */
package com.ralnodor.whatsapp.stickers.screens.home.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.screens.home.mvp.HomeModel;
import com.ralnodor.whatsapp.stickers.screens.home.mvp.HomePresenter;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is an implementation of a binding of an object to a key. To create the object, a factory
 * method is called, and its arguments are bound to other objects.
 */
public final class HomeModule_ProvidesHomePresenterFactory implements Factory<HomePresenter> {
  private final HomeModule module;

  /**
   * Source of the HomeModel. In the component this would normally be the factory above, wrapped
   * for reuse within the scope.
   */
  private final Provider<HomeModel> modelProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<NetworkService> networkHelperProvider;

  /**
   * Stores the providers only; no dependency is created until get() runs.
   */
  public HomeModule_ProvidesHomePresenterFactory(HomeModule module,
      Provider<HomeModel> modelProvider, Provider<Context> mContextProvider,
      Provider<AdService> adServiceProvider, Provider<NetworkService> networkHelperProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.mContextProvider = mContextProvider;
    this.adServiceProvider = adServiceProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call constructs a new presenter. Single-instance reuse depends on the component caching
    // this factory.
    return provideInstance(module, modelProvider, mContextProvider, adServiceProvider, 
        networkHelperProvider);
  }

  public static HomePresenter provideInstance(HomeModule module,
      Provider<HomeModel> modelProvider, Provider<Context> mContextProvider,
      Provider<AdService> adServiceProvider, Provider<NetworkService> networkHelperProvider) {
    // The model is resolved first, so any failure while building the model surfaces before the
    // other dependencies are fetched.
    return proxyProvidesHomePresenter(module, modelProvider.get(), mContextProvider.get(), 
        adServiceProvider.get(), networkHelperProvider.get());
  }

  /**
   * Entry point the component uses to create this factory.
   */
  public static HomeModule_ProvidesHomePresenterFactory create(HomeModule module,
      Provider<HomeModel> modelProvider, Provider<Context> mContextProvider,
      Provider<AdService> adServiceProvider, Provider<NetworkService> networkHelperProvider) {
    return new HomeModule_ProvidesHomePresenterFactory(module, modelProvider, mContextProvider, 
        adServiceProvider, networkHelperProvider);
  }

  /**
   * Calls the module with already-resolved values. checkNotNull turns a null result into a
   * NullPointerException carrying the message below.
   */
  public static HomePresenter proxyProvidesHomePresenter(HomeModule instance, HomeModel model,
      Context mContext, AdService adService, NetworkService networkHelper) {
    return Preconditions.checkNotNull(
        instance.providesHomePresenter(model, mContext, adService, networkHelper), 
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
