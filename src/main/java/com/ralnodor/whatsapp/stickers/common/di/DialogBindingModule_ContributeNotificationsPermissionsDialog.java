/*
 * Pairs NotificationsPermissionsDialog with an unscoped subcomponent: its Factory creates an
 * injector for a given dialog instance, and bindAndroidInjectorFactory presents that Factory as
 * AndroidInjector.Factory<?>.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.notifications_popup.NotificationsPermissionsDialog;

import dagger.android.AndroidInjector;

public abstract class DialogBindingModule_ContributeNotificationsPermissionsDialog {
  private DialogBindingModule_ContributeNotificationsPermissionsDialog() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationsPermissionsDialogSubcomponent.Factory builder);

  public interface NotificationsPermissionsDialogSubcomponent extends AndroidInjector<NotificationsPermissionsDialog> {
    /**
     * inject() restates AndroidInjector's method with the concrete dialog type as its parameter.
     */
    @Override
    void inject(NotificationsPermissionsDialog instance);

    /**
     * Factory narrows AndroidInjector.Factory to this dialog type, so create() accepts only a
     * NotificationsPermissionsDialog.
     */
    interface Factory extends AndroidInjector.Factory<NotificationsPermissionsDialog> {
      @Override
      AndroidInjector<NotificationsPermissionsDialog> create(NotificationsPermissionsDialog instance);
    }
  }
}
