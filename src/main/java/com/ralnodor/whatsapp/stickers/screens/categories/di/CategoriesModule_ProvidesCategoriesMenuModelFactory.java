/*
 * Supplies CategoriesMenuModel instances to Dagger by taking an API client, a network service, a
 * context and a response helper from their providers and passing them to the module's
 * providesCategoriesMenuModel method. get() hands its stored module and providers to
 * provideInstance, which resolves each provider and calls the proxy. The proxy makes the module
 * call and rejects a null result. The static create and proxy methods let other wiring build the
 * factory or call the module method without an instance.
 */
package com.ralnodor.whatsapp.stickers.screens.categories.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import com.ralnodor.whatsapp.stickers.screens.categories.mvp.CategoriesMenuModel;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.ResponseUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesModule_ProvidesCategoriesMenuModelFactory implements Factory<CategoriesMenuModel> {
  private final CategoriesModule module;

  private final Provider<PostcardApi> apiProvider;

  private final Provider<NetworkService> networkHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResponseUtil> responseUtilProvider;

  public CategoriesModule_ProvidesCategoriesMenuModelFactory(CategoriesModule module,
      Provider<PostcardApi> apiProvider, Provider<NetworkService> networkHelperProvider,
      Provider<Context> contextProvider, Provider<ResponseUtil> responseUtilProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.contextProvider = contextProvider;
    this.responseUtilProvider = responseUtilProvider;
  }

  @Override
  public CategoriesMenuModel get() {
    // Nothing is cached here: every get() resolves all four providers again and calls the module
    // method again.
    return provideInstance(module, apiProvider, networkHelperProvider, contextProvider, responseUtilProvider);
  }

  public static CategoriesMenuModel provideInstance(CategoriesModule module,
      Provider<PostcardApi> apiProvider, Provider<NetworkService> networkHelperProvider,
      Provider<Context> contextProvider, Provider<ResponseUtil> responseUtilProvider) {
    return proxyProvidesCategoriesMenuModel(module, apiProvider.get(), networkHelperProvider.get(), contextProvider.get(), responseUtilProvider.get());
  }

  public static CategoriesModule_ProvidesCategoriesMenuModelFactory create(
      CategoriesModule module, Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkHelperProvider, Provider<Context> contextProvider,
      Provider<ResponseUtil> responseUtilProvider) {
    return new CategoriesModule_ProvidesCategoriesMenuModelFactory(module, apiProvider, networkHelperProvider, contextProvider, responseUtilProvider);
  }

  public static CategoriesMenuModel proxyProvidesCategoriesMenuModel(CategoriesModule instance,
      PostcardApi api, NetworkService networkHelper, Context context,
      ResponseUtil responseUtil) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message instead of letting null reach the injection site.
    return Preconditions.checkNotNull(instance.providesCategoriesMenuModel(api, networkHelper, context, responseUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
