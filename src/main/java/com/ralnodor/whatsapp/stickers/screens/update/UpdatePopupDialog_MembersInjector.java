/*
 * Dagger members injector for UpdatePopupDialog. It keeps providers for the child-fragment
 * injector and the activity log service, and on injectMembers assigns both through the base
 * classes' static injectors.
 */
package com.ralnodor.whatsapp.stickers.screens.update;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog_MembersInjector;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class UpdatePopupDialog_MembersInjector implements MembersInjector<UpdatePopupDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  public UpdatePopupDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.logServiceProvider = logServiceProvider;
  }

  /**
   * Factory form of the constructor that returns the injector as a MembersInjector.
   */
  public static MembersInjector<UpdatePopupDialog> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    return new UpdatePopupDialog_MembersInjector(childFragmentInjectorProvider, logServiceProvider);
  }

  @Override
  public void injectMembers(UpdatePopupDialog instance) {
    // Only the two inherited fields are set here, superclass first. Each value is fetched from its
    // provider at injection time, not at construction.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    BaseDialog_MembersInjector.injectLogService(instance, logServiceProvider.get());
  }
}
