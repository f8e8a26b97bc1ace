/*
 * Pairs StickerInstructionDialog with a subcomponent carrying no scope annotation; its Factory
 * makes an injector from the dialog instance, and the abstract method maps it to the wildcard
 * injector factory type.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.stickerpopup.StickerInstructionDialog;

import dagger.android.AndroidInjector;

public abstract class DialogBindingModule_ContributeStickerInstructionDialog {
  /**
   * Private constructor: the abstract class holds declarations only and is never instantiated.
   */
  private DialogBindingModule_ContributeStickerInstructionDialog() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      StickerInstructionDialogSubcomponent.Factory builder);

  public interface StickerInstructionDialogSubcomponent extends AndroidInjector<StickerInstructionDialog> {
    @Override
    void inject(StickerInstructionDialog instance);

    interface Factory extends AndroidInjector.Factory<StickerInstructionDialog> {
      @Override
      AndroidInjector<StickerInstructionDialog> create(StickerInstructionDialog instance);
    }
  }
}
