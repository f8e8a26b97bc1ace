/*
 * Factory that builds the author screen's paging model. get() passes the stored providers to
 * provideInstance, which reads the API, network service, context, response helper and column
 * count. proxyProvidesStickersModel then calls the module method, where the column count becomes
 * the model's page size, and rejects a null result. create() builds the factory without resolving
 * anything.
 */
package com.ralnodor.whatsapp.stickers.screens.author.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import com.ralnodor.whatsapp.stickers.screens.author.mvp.AuthorModel;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.ResponseUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorModule_ProvidesStickersModelFactory implements Factory<AuthorModel> {
  private final AuthorModule module;

  private final Provider<PostcardApi> apiProvider;

  private final Provider<NetworkService> networkHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ResponseUtil> responseUtilProvider;

  /**
   * Column count. The module multiplies it by its per-page constant of 12, so 2 gives 24 items per
   * request, and a null fails when unboxed for that multiplication.
   */
  private final Provider<Integer> numberOfColumnProvider;

  public AuthorModule_ProvidesStickersModelFactory(
      AuthorModule module,
      Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkHelperProvider,
      Provider<Context> contextProvider,
      Provider<ResponseUtil> responseUtilProvider,
      Provider<Integer> numberOfColumnProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.contextProvider = contextProvider;
    this.responseUtilProvider = responseUtilProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
  }

  @Override
  public AuthorModel get() {
    return provideInstance(module, apiProvider, networkHelperProvider, contextProvider, responseUtilProvider, numberOfColumnProvider);
  }

  public static AuthorModel provideInstance(
      AuthorModule module,
      Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkHelperProvider,
      Provider<Context> contextProvider,
      Provider<ResponseUtil> responseUtilProvider,
      Provider<Integer> numberOfColumnProvider) {
    // All five providers are read on every call, and this factory keeps no instance of its own, so
    // each call constructs a new model whose cursor starts at page 1.
    return proxyProvidesStickersModel(module, apiProvider.get(), networkHelperProvider.get(), contextProvider.get(), responseUtilProvider.get(), numberOfColumnProvider.get());
  }

  public static AuthorModule_ProvidesStickersModelFactory create(
      AuthorModule module,
      Provider<PostcardApi> apiProvider,
      Provider<NetworkService> networkHelperProvider,
      Provider<Context> contextProvider,
      Provider<ResponseUtil> responseUtilProvider,
      Provider<Integer> numberOfColumnProvider) {
    return new AuthorModule_ProvidesStickersModelFactory(module, apiProvider, networkHelperProvider, contextProvider, responseUtilProvider, numberOfColumnProvider);
  }

  public static AuthorModel proxyProvidesStickersModel(
      AuthorModule instance,
      PostcardApi postcardApi,
      NetworkService networkHelper,
      Context context,
      ResponseUtil responseUtil,
      Integer numberOfColumn) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.providesStickersModel(postcardApi, networkHelper, context, responseUtil, numberOfColumn),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
