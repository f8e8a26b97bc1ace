package com.ralnodor.whatsapp.stickers.common.di;

import dagger.android.AndroidInjector;

/**
 * Binds NotificationsPermissionsDialogSubcomponent.Factory as the NotificationsPermissionsDialog
 * injector factory. It has no scope, and the private constructor prevents instances.
 */
public abstract class DialogBindingModule_ContributeNotificationsPermissionsDialog {
  private DialogBindingModule_ContributeNotificationsPermissionsDialog() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsPermissionsDialogSubcomponent.Factory builder);

  public interface NotificationsPermissionsDialogSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
