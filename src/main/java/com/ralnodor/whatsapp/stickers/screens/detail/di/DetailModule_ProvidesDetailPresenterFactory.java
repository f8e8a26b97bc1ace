/*
 * Supplies a DetailPresenter by collecting a DetailModel, NetworkService, Context, DialogManager
 * and ShareService from their providers and passing them to DetailModule.providesDetailPresenter.
 * Each get() reads all five providers afresh and builds a new presenter, with no caching inside
 * this class. Because the model comes from modelProvider, building a presenter may also trigger
 * construction of a DetailModel if that provider creates one. create and the static
 * providesDetailPresenter offer the same work without going through an instance.
 */
package com.ralnodor.whatsapp.stickers.screens.detail.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.detail.mvp.DetailModel;
import com.ralnodor.whatsapp.stickers.screens.detail.mvp.DetailPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailModule_ProvidesDetailPresenterFactory
    implements Factory<DetailPresenter> {
  private final DetailModule module;

  private final Provider<DetailModel> modelProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<Context> mContextProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<ShareService> shareServiceProvider;

  public DetailModule_ProvidesDetailPresenterFactory(
      DetailModule module,
      Provider<DetailModel> modelProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<Context> mContextProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<ShareService> shareServiceProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.mContextProvider = mContextProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.shareServiceProvider = shareServiceProvider;
  }

  @Override
  public DetailPresenter get() {
    // Providers are read in argument order, so the model is resolved before the network service,
    // context, dialog manager and share service.
    return providesDetailPresenter(
        module,
        modelProvider.get(),
        networkServiceProvider.get(),
        mContextProvider.get(),
        dialogManagerProvider.get(),
        shareServiceProvider.get());
  }

  public static DetailModule_ProvidesDetailPresenterFactory create(
      DetailModule module,
      Provider<DetailModel> modelProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<Context> mContextProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<ShareService> shareServiceProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new DetailModule_ProvidesDetailPresenterFactory(
        module,
        modelProvider,
        networkServiceProvider,
        mContextProvider,
        dialogManagerProvider,
        shareServiceProvider);
  }

  public static DetailPresenter providesDetailPresenter(
      DetailModule instance,
      DetailModel model,
      NetworkService networkService,
      Context context,
      DialogManager dialogManager,
      ShareService shareService) {
    // Rejects a null presenter from the module with NullPointerException, so callers of get() can
    // rely on a non-null result.
    return Preconditions.checkNotNullFromProvides(
        instance.providesDetailPresenter(
            model, networkService, context, dialogManager, shareService));
  }
}
