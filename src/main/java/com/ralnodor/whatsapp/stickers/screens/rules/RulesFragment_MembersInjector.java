/*
 * Injects the Dagger dependencies into a RulesFragment. injectMembers first fills the fields
 * inherited from the base classes, namely the Android injector and the network service, and then
 * the presenter. Each value is taken from its provider at the moment of injection.
 */
package com.ralnodor.whatsapp.stickers.screens.rules;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.rules.mvp.RulesPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RulesFragment_MembersInjector implements MembersInjector<RulesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<RulesPresenter> presenterProvider;

  public RulesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<RulesPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that takes the same three providers as the constructor.
   */
  public static MembersInjector<RulesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<RulesPresenter> presenterProvider) {
    return new RulesFragment_MembersInjector(androidInjectorProvider, networkServiceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RulesFragment instance) {
    // Fields from the base classes are injected before the fragment's own presenter.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RulesFragment instance, RulesPresenter presenter) {
    // The value is written straight into the field from this package, so the presenter field in
    // RulesFragment cannot be private.
    instance.presenter = presenter;
  }
}
