/*
 * Fills the injectable fields of a BaseDialog from two providers: the Android injector handled by
 * the DaggerDialogFragment injector, and the ActivityLogService stored in logService. A caller
 * gets an instance through create or the constructor, then calls injectMembers once for each
 * dialog. The static injectLogService lets the log service be set on its own, without the Android
 * injector step.
 */
package com.ralnodor.whatsapp.stickers.common.ui;

import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseDialog_MembersInjector implements MembersInjector<BaseDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  public BaseDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.logServiceProvider = logServiceProvider;
  }

  public static MembersInjector<BaseDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    return new BaseDialog_MembersInjector(androidInjectorProvider, logServiceProvider);
  }

  @Override
  public void injectMembers(BaseDialog instance) {
    // The android injector is set before logService. Each provider is resolved once per
    // injectMembers call.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLogService(instance, logServiceProvider.get());
  }

  /**
   * Assigns the field directly, so logService on BaseDialog must not be private and must be
   * visible within this package.
   */
  public static void injectLogService(BaseDialog instance, ActivityLogService logService) {
    instance.logService = logService;
  }
}
