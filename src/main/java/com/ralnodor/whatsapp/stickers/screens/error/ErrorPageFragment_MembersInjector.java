/*
 * Fills the injected fields of an ErrorPageFragment from four providers: the child fragment
 * injector, the ad service and the activity log service that its base classes declare, and the
 * error page presenter. injectMembers resolves each provider once per call and assigns base-class
 * fields first, with the fragment's own presenter last. create builds an injector from the
 * providers.
 */
package com.ralnodor.whatsapp.stickers.screens.error;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.error.mvp.ErrorPagePresenter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ErrorPageFragment_MembersInjector implements MembersInjector<ErrorPageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  private final Provider<ErrorPagePresenter> presenterProvider;

  public ErrorPageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<AdService> adServiceProvider, Provider<ActivityLogService> logServiceProvider,
      Provider<ErrorPagePresenter> presenterProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.adServiceProvider = adServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ErrorPageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<AdService> adServiceProvider, Provider<ActivityLogService> logServiceProvider,
      Provider<ErrorPagePresenter> presenterProvider) {
    return new ErrorPageFragment_MembersInjector(childFragmentInjectorProvider, adServiceProvider, logServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ErrorPageFragment instance) {
    // Base class members are set first, through their own injectors, before the presenter field
    // declared by ErrorPageFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
    BaseFragment_MembersInjector.injectLogService(instance, logServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ErrorPageFragment instance, ErrorPagePresenter presenter) {
    // Direct assignment works because presenter is a package-private field in the same package.
    instance.presenter = presenter;
  }
}
