/*
 * Pairs SubsStatusDialog with an unscoped subcomponent whose Factory creates an injector for a
 * given dialog; the abstract method offers that Factory as AndroidInjector.Factory<?>.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.subsstatus.SubsStatusDialog;

import dagger.android.AndroidInjector;

public abstract class DialogBindingModule_ContributeSubsStatusDialogDialog {
  private DialogBindingModule_ContributeSubsStatusDialogDialog() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubsStatusDialogSubcomponent.Factory builder);

  public interface SubsStatusDialogSubcomponent extends AndroidInjector<SubsStatusDialog> {
    @Override
    void inject(SubsStatusDialog instance);

    /**
     * create() receives the SubsStatusDialog to be injected and returns an AndroidInjector for it.
     */
    interface Factory extends AndroidInjector.Factory<SubsStatusDialog> {
      @Override
      AndroidInjector<SubsStatusDialog> create(SubsStatusDialog instance);
    }
  }
}
