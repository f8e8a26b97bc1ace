/*
 * Pairs ForcedDialog with a subcomponent that has no scope annotation; its Factory builds an
 * injector from a ForcedDialog, and the abstract method widens that Factory to
 * AndroidInjector.Factory<?>.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.forcedpopup.ForcedDialog;

import dagger.android.AndroidInjector;

public abstract class DialogBindingModule_ContributeForcedDialog {
  private DialogBindingModule_ContributeForcedDialog() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForcedDialogSubcomponent.Factory builder);

  public interface ForcedDialogSubcomponent extends AndroidInjector<ForcedDialog> {
    @Override
    void inject(ForcedDialog instance);

    /**
     * create() takes the dialog being injected and returns an AndroidInjector for it.
     */
    interface Factory extends AndroidInjector.Factory<ForcedDialog> {
      @Override
      AndroidInjector<ForcedDialog> create(ForcedDialog instance);
    }
  }
}
