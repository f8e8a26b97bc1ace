/*
 * Builds the home-screen HomeModel by resolving the network API, connectivity helper, context,
 * response helper, column count and remote-config service. These are passed to
 * HomeModule.providesHomeModel, which turns the column count into a page size. The call path runs
 * from get() through provideInstance, which resolves each provider, to proxyProvidesHomeModel,
 * which rejects a null result. The column count is the one boxed value here and is unboxed before
 * the module call.
 */
package com.ralnodor.whatsapp.stickers.screens.home.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.screens.home.mvp.HomeModel;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.util.ResponseUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is an implementation of a binding of an object to a key. To create the object, a factory
 * method is called, and its arguments are bound to other objects.
 */
public final class HomeModule_ProvidesHomeModelFactory implements Factory<HomeModel> {
  private final HomeModule module;

  /**
   * Supplies the API client that the model uses for its requests.
   */
  private final Provider<PostcardApi> apiProvider;

  private final Provider<NetworkService> networkHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResponseUtil> responseUtilProvider;

  /**
   * Supplies the column count that the module multiplies by its page constant. For example, 2
   * columns give a 24-item page.
   */
  private final Provider<Integer> numberOfColumnProvider;

  /**
   * Supplies the remote-config service that is handed to the model unchanged.
   */
  private final Provider<RemoteConfigService> rcServiceProvider;

  public HomeModule_ProvidesHomeModelFactory(HomeModule module, Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkHelperProvider, Provider<Context> contextProvider,
      Provider<ResponseUtil> responseUtilProvider, Provider<Integer> numberOfColumnProvider, 
          Provider<RemoteConfigService> rcServiceProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.contextProvider = contextProvider;
    this.responseUtilProvider = responseUtilProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
    this.rcServiceProvider = rcServiceProvider;
  }

  @Override
  public HomeModel get() {
    // Each call builds a fresh model from freshly resolved dependencies, unless the component
    // caches the result.
    return provideInstance(module, apiProvider, networkHelperProvider, contextProvider,
        responseUtilProvider, numberOfColumnProvider, rcServiceProvider);
  }

  public static HomeModel provideInstance(HomeModule module, Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkHelperProvider, Provider<Context> contextProvider,
      Provider<ResponseUtil> responseUtilProvider, Provider<Integer> numberOfColumnProvider, 
          Provider<RemoteConfigService> rcServiceProvider) {
    // intValue() unboxes the column count to match the module's int parameter. A provider that
    // returns null would fail here with a NullPointerException before the model is built.
    return proxyProvidesHomeModel(module, apiProvider.get(), networkHelperProvider.get(), 
        contextProvider.get(), responseUtilProvider.get(), numberOfColumnProvider.get().intValue(), 
            rcServiceProvider.get());
  }

  /**
   * Static wiring point for the component; the providers are stored but not yet called.
   */
  public static HomeModule_ProvidesHomeModelFactory create(HomeModule module,
      Provider<PostcardApi> apiProvider, Provider<NetworkService> networkHelperProvider,
      Provider<Context> contextProvider, Provider<ResponseUtil> responseUtilProvider,
      Provider<Integer> numberOfColumnProvider, Provider<RemoteConfigService> rcServiceProvider) {
    return new HomeModule_ProvidesHomeModelFactory(module, apiProvider, networkHelperProvider,
        contextProvider, responseUtilProvider, numberOfColumnProvider, rcServiceProvider);
  }

  /**
   * Takes the column count as a primitive int, so callers must already have unboxed it. A null
   * from the module raises a NullPointerException with the message below.
   */
  public static HomeModel proxyProvidesHomeModel(HomeModule instance, PostcardApi api,
      NetworkService networkHelper, Context mContext, ResponseUtil responseUtil,
      int numberOfColumn, RemoteConfigService rcService) {
    return Preconditions.checkNotNull(
        instance.providesHomeModel(api, networkHelper, mContext, responseUtil, numberOfColumn,
                rcService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
