/*
 * Dagger factory that produces a SharePresenter by calling providesSharePresenter on the module it
 * holds. get and the static method share one path, so a null from the module fails at the check
 * rather than later in the dialog.
 */
package com.ralnodor.whatsapp.stickers.screens.shareDialog.di;

import com.ralnodor.whatsapp.stickers.screens.shareDialog.mvp.SharePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareDialogModule_ProvidesSharePresenterFactory implements Factory<SharePresenter> {
  private final ShareDialogModule module;

  public ShareDialogModule_ProvidesSharePresenterFactory(ShareDialogModule module) {
    this.module = module;
  }

  /**
   * This method holds no cache: each call asks the module again. A single instance per scope
   * depends on the component that wraps this factory.
   */
  @Override
  public SharePresenter get() {
    return providesSharePresenter(module);
  }

  public static ShareDialogModule_ProvidesSharePresenterFactory create(ShareDialogModule module) {
    return new ShareDialogModule_ProvidesSharePresenterFactory(module);
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SharePresenter providesSharePresenter(ShareDialogModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSharePresenter());
  }
}
