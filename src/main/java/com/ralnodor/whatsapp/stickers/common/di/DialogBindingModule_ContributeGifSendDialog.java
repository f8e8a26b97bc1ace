package com.ralnodor.whatsapp.stickers.common.di;

import dagger.android.AndroidInjector;

/**
 * Binds GifSendDialogSubcomponent.Factory as GifSendDialog's injector factory. Unscoped; the
 * private constructor prevents instances.
 */
public abstract class DialogBindingModule_ContributeGifSendDialog {
  private DialogBindingModule_ContributeGifSendDialog() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GifSendDialogSubcomponent.Factory builder);

  public interface GifSendDialogSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
