package com.ralnodor.whatsapp.stickers.screens.stickerspack.di;

import android.content.Context;

import bf.a_2;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp.StickersPackModel;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp.StickersPackPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;

import ge.c_2;
import ge.e_2;

/**
 * Wires a StickersPackPresenter from five providers. Nothing is cached here, so each get() asks
 * every provider again and calls the module.
 */
public final class StickersPackModule_ProvidesStickersPackPresenterFactory
    implements c_2<StickersPackPresenter> {
  private final StickersPackModule module;

  private final a_2<StickersPackModel> modelProvider;

  private final a_2<StickersService> stickersServiceProvider;

  private final a_2<NetworkService> networkServiceProvider;

  /**
   * Supplies the Context argument of the module's presenter method.
   */
  private final a_2<Context> mContextProvider;

  private final a_2<DialogManager> dialogManagerProvider;

  public StickersPackModule_ProvidesStickersPackPresenterFactory(StickersPackModule module,
      a_2<StickersPackModel> modelProvider,
      a_2<StickersService> stickersServiceProvider,
      a_2<NetworkService> networkServiceProvider, a_2<Context> mContextProvider,
      a_2<DialogManager> dialogManagerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.stickersServiceProvider = stickersServiceProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.mContextProvider = mContextProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  public static StickersPackModule_ProvidesStickersPackPresenterFactory create(
      StickersPackModule module, a_2<StickersPackModel> modelProvider,
      a_2<StickersService> stickersServiceProvider,
      a_2<NetworkService> networkServiceProvider, a_2<Context> mContextProvider,
      a_2<DialogManager> dialogManagerProvider) {
    return new StickersPackModule_ProvidesStickersPackPresenterFactory(module, modelProvider, stickersServiceProvider, networkServiceProvider, mContextProvider, dialogManagerProvider);
  }

  /**
   * Arguments go straight to the module in the same order as its signature. The result passes
   * through e_2.e before it is returned.
   */
  public static StickersPackPresenter providesStickersPackPresenter(StickersPackModule instance,
      StickersPackModel model, StickersService stickersService,
      NetworkService networkService, Context context, DialogManager dialogManager) {
    return e_2.e(instance.providesStickersPackPresenter(model, stickersService, networkService, context, dialogManager));
  }

  /**
   * modelProvider.get() runs on every call, so the presenter gets whatever model that provider
   * yields: a new one unless scoping shares it.
   */
  @Override
  public StickersPackPresenter get() {
    return providesStickersPackPresenter(module, modelProvider.get(), stickersServiceProvider.get(), networkServiceProvider.get(), mContextProvider.get(), dialogManagerProvider.get());
  }
}
