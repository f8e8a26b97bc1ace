package com.ralnodor.whatsapp.stickers.common.di;

import dagger.android.AndroidInjector;

/**
 * Binds ForcedDialogSubcomponent.Factory as ForcedDialog's injector factory. Unscoped; the private
 * constructor prevents instances.
 */
public abstract class DialogBindingModule_ContributeForcedDialog {
  private DialogBindingModule_ContributeForcedDialog() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForcedDialogSubcomponent.Factory builder);

  public interface ForcedDialogSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
