/*
 * Fills a ForcedDialog's injected fields from Dagger providers. create and the constructor only
 * store the two providers, and nothing is looked up until injectMembers runs. Each injectMembers
 * call pulls one value from each provider and passes it to the injectors of the dialog's
 * superclasses, so this class sets no field directly.
 */
package com.ralnodor.whatsapp.stickers.screens.forcedpopup;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog_MembersInjector;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class ForcedDialog_MembersInjector implements MembersInjector<ForcedDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  public ForcedDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.logServiceProvider = logServiceProvider;
  }

  public static MembersInjector<ForcedDialog> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider) {
    return new ForcedDialog_MembersInjector(childFragmentInjectorProvider, logServiceProvider);
  }

  @Override
  public void injectMembers(ForcedDialog instance) {
    // The child-fragment injector is set first, through dagger.android's DaggerDialogFragment
    // helper; the log service follows, through BaseDialog's injector.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    BaseDialog_MembersInjector.injectLogService(instance, logServiceProvider.get());
  }
}
