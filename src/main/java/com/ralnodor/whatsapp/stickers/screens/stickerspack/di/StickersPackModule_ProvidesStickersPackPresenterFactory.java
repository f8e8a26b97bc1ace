/*
 * Dagger Factory that builds a StickersPackPresenter through StickersPackModule. It stores the
 * module and five providers. On each call, get resolves the model, stickers service, network
 * service, context and dialog manager in that order. It passes them to the static method, which
 * calls the module and rejects a null result.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp.StickersPackModel;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp.StickersPackPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickersPackModule_ProvidesStickersPackPresenterFactory
    implements Factory<StickersPackPresenter> {
  private final StickersPackModule module;

  private final Provider<StickersPackModel> modelProvider;

  private final Provider<StickersService> stickersServiceProvider;

  private final Provider<NetworkService> networkServiceProvider;

  /**
   * Supplies the android Context that becomes the presenter's fourth constructor argument.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  /**
   * Only stores references; no provider is called until get runs.
   */
  public StickersPackModule_ProvidesStickersPackPresenterFactory(StickersPackModule module,
      Provider<StickersPackModel> modelProvider,
      Provider<StickersService> stickersServiceProvider,
      Provider<NetworkService> networkServiceProvider, Provider<Context> mContextProvider,
      Provider<DialogManager> dialogManagerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.stickersServiceProvider = stickersServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.mContextProvider = mContextProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  /**
   * Static shortcut that is equivalent to calling the constructor with the same arguments.
   */
  public static StickersPackModule_ProvidesStickersPackPresenterFactory create(
      StickersPackModule module, Provider<StickersPackModel> modelProvider,
      Provider<StickersService> stickersServiceProvider,
      Provider<NetworkService> networkServiceProvider, Provider<Context> mContextProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new StickersPackModule_ProvidesStickersPackPresenterFactory(module, modelProvider, stickersServiceProvider, networkServiceProvider, mContextProvider, dialogManagerProvider);
  }

  /**
   * Arguments go straight to the module in the same order as its signature. The result passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static StickersPackPresenter providesStickersPackPresenter(StickersPackModule instance,
      StickersPackModel model, StickersService stickersService,
      NetworkService networkService, Context context, DialogManager dialogManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesStickersPackPresenter(model, stickersService, networkService, context, dialogManager));
  }

  /**
   * Each call queries all five providers, and the module creates a new presenter. Whether there is
   * one presenter per scope therefore depends on what wraps this factory. If the model provider is
   * unscoped, each presenter gets its own model, separate from other consumers.
   */
  @Override
  public StickersPackPresenter get() {
    return providesStickersPackPresenter(module, modelProvider.get(), stickersServiceProvider.get(), networkServiceProvider.get(), mContextProvider.get(), dialogManagerProvider.get());
  }
}
