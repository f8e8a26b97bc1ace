/*
 * Dagger factory that builds a StickersPresenter from a model and a context taken from their
 * providers. get() reads both providers on each call and passes them through the static proxy. The
 * proxy calls the module method and throws if it returns null. create() takes the same arguments
 * as the constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.stickers.mvp.StickersModel;
import com.ralnodor.whatsapp.stickers.screens.stickers.mvp.StickersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickersModule_ProvidesStickersPresenterFactory implements Factory<StickersPresenter> {
  private final StickersModule module;

  private final Provider<StickersModel> modelProvider;

  private final Provider<Context> mContextProvider;

  public StickersModule_ProvidesStickersPresenterFactory(
      StickersModule module,
      Provider<StickersModel> modelProvider,
      Provider<Context> mContextProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public StickersPresenter get() {
    // Each call wraps whatever model the provider returns right now. Two presenters share paging
    // state only if that provider hands back the same model.
    return providesStickersPresenter(module, modelProvider.get(), mContextProvider.get());
  }

  public static StickersModule_ProvidesStickersPresenterFactory create(
      StickersModule module,
      Provider<StickersModel> modelProvider,
      Provider<Context> mContextProvider) {
    return new StickersModule_ProvidesStickersPresenterFactory(
        module, modelProvider, mContextProvider);
  }

  /** Proxies {@link StickersModule#providesStickersPresenter(StickersModel, Context)}. */
  public static StickersPresenter providesStickersPresenter(
      StickersModule instance, StickersModel model, Context mContext) {
    // Throws a NullPointerException rather than returning a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesStickersPresenter(model, mContext));
  }
}
