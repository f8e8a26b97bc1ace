/*
 * Assigns the dependencies of a NotificationsPermissionsDialog from two Providers. A component
 * gets this injector through create, which only stores the providers. It later calls injectMembers
 * on a dialog instance, and only then is get called, once per provider per call. Whether dialogs
 * share the same child-fragment injector or log service therefore depends on how those providers
 * are scoped.
 */
package com.ralnodor.whatsapp.stickers.screens.notifications_popup;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog_MembersInjector;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class NotificationsPermissionsDialog_MembersInjector implements MembersInjector<NotificationsPermissionsDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  public NotificationsPermissionsDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.logServiceProvider = logServiceProvider;
  }

  public static MembersInjector<NotificationsPermissionsDialog> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    return new NotificationsPermissionsDialog_MembersInjector(childFragmentInjectorProvider, logServiceProvider);
  }

  @Override
  public void injectMembers(NotificationsPermissionsDialog instance) {
    // Delegates to the static helpers of the dialog's superclasses, which write the child-fragment
    // DispatchingAndroidInjector field first and then the BaseDialog log service field on the same
    // instance.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    BaseDialog_MembersInjector.injectLogService(instance, logServiceProvider.get());
  }
}
