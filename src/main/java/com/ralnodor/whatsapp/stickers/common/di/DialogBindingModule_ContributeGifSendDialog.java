/*
 * Pairs GifSendDialog with a subcomponent that has no scope annotation; its Factory turns a
 * GifSendDialog into an injector, and the abstract method exposes that Factory under the wildcard
 * AndroidInjector.Factory type.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.gifsendpopup.GifSendDialog;

import dagger.android.AndroidInjector;

public abstract class DialogBindingModule_ContributeGifSendDialog {
  /**
   * The private constructor keeps the abstract class from being instantiated or subclassed outside
   * itself.
   */
  private DialogBindingModule_ContributeGifSendDialog() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GifSendDialogSubcomponent.Factory builder);

  public interface GifSendDialogSubcomponent extends AndroidInjector<GifSendDialog> {
    @Override
    void inject(GifSendDialog instance);

    interface Factory extends AndroidInjector.Factory<GifSendDialog> {
      @Override
      AndroidInjector<GifSendDialog> create(GifSendDialog instance);
    }
  }
}
