/*
 * Fills a CustomAdDialog's injected fields from three providers. Dagger either calls create or the
 * constructor, then calls injectMembers on each dialog instance. Base-class fields are set before
 * the presenter.
 */
package com.ralnodor.whatsapp.stickers.screens.customadpopup;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.customadpopup.mvp.CustomAdDialogPresenter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injectable fields of a CustomAdDialog from its providers. The constructor
 * leaves those fields unset.
 */
public final class CustomAdDialog_MembersInjector implements MembersInjector<CustomAdDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  private final Provider<CustomAdDialogPresenter> presenterProvider;

  public CustomAdDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<CustomAdDialogPresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.logServiceProvider = logServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Adds nothing to the constructor. Each call returns a new injector around the same three
   * providers.
   */
  public static MembersInjector<CustomAdDialog> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<CustomAdDialogPresenter> presenterProvider) {
    return new CustomAdDialog_MembersInjector(childFragmentInjectorProvider, logServiceProvider, presenterProvider);
  }

  /**
   * Calls get() on every provider once per injection. Whether two dialogs share a presenter
   * therefore depends on how the presenter provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(CustomAdDialog instance) {
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    BaseDialog_MembersInjector.injectLogService(instance, logServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must stay visible to this package. A null argument is
   * stored as is.
   */
  public static void injectPresenter(CustomAdDialog instance, CustomAdDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
