package com.ralnodor.whatsapp.stickers.common.ui;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseDialog's injected fields. logService is assigned directly, so that field must stay
 * visible from this package and must not become private.
 */
public final class BaseDialog_MembersInjector implements MembersInjector<BaseDialog> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  public BaseDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.logServiceProvider = logServiceProvider;
  }

  public static MembersInjector<BaseDialog> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    return new BaseDialog_MembersInjector(childFragmentInjectorProvider, logServiceProvider);
  }

  @Override
  public void injectMembers(BaseDialog instance) {
    // The child fragment injector is set before logService. Each provider is resolved once per
    // injectMembers call.
    DaggerDialogFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectLogService(instance, logServiceProvider.get());
  }

  /**
   * Static, so a caller that already holds an ActivityLogService can set the field without going
   * through a Provider.
   */
  public static void injectLogService(BaseDialog instance, ActivityLogService logService) {
    instance.logService = logService;
  }
}
