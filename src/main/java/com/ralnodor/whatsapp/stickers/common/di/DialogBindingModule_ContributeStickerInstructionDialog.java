package com.ralnodor.whatsapp.stickers.common.di;

import dagger.android.AndroidInjector;

/**
 * Binds StickerInstructionDialogSubcomponent.Factory as StickerInstructionDialog's injector
 * factory. Unscoped; the private constructor prevents instances.
 */
public abstract class DialogBindingModule_ContributeStickerInstructionDialog {
  private DialogBindingModule_ContributeStickerInstructionDialog() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StickerInstructionDialogSubcomponent.Factory builder);

  public interface StickerInstructionDialogSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
