/*
 * Injects StickersFragment's dependencies through Dagger: it holds one Provider for each
 * dependency, and injectMembers takes a value from each and writes it into the fragment. The
 * Android injector and network service are set through DaggerFragment's and BaseFragment's
 * injectors. Presenter, adapter and column count are written straight into the fragment's fields,
 * which must therefore be visible in this package. create builds an instance from the same five
 * providers.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.stickers.mvp.StickersPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class StickersFragment_MembersInjector implements MembersInjector<StickersFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<StickersPresenter> presenterProvider;

  private final Provider<StickersPackAdapter> adapterProvider;

  private final Provider<Integer> numberOfColumnProvider;

  public StickersFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<StickersPresenter> presenterProvider,
      Provider<StickersPackAdapter> adapterProvider,
      Provider<Integer> numberOfColumnProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
  }

  public static MembersInjector<StickersFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<StickersPresenter> presenterProvider,
      Provider<StickersPackAdapter> adapterProvider,
      Provider<Integer> numberOfColumnProvider) {
    return new StickersFragment_MembersInjector(androidInjectorProvider, networkServiceProvider, presenterProvider, adapterProvider, numberOfColumnProvider);
  }

  @Override
  public void injectMembers(StickersFragment instance) {
    // Base class members are set before the fragment's own. Each get follows the scope of its
    // Dagger binding, so an unscoped binding yields a new object.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectNumberOfColumn(instance, numberOfColumnProvider.get());
  }

  /**
   * Static so that each field can also be set on its own, for example from a test.
   */
  public static void injectPresenter(StickersFragment instance, StickersPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(StickersFragment instance, StickersPackAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectNumberOfColumn(StickersFragment instance, Integer numberOfColumn) {
    instance.numberOfColumn = numberOfColumn;
  }
}
