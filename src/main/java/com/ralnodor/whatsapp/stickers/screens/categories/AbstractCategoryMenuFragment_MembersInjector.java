/*
 * A Dagger members injector for AbstractCategoryMenuFragment. It holds providers for the Android
 * injector, network service and dialog manager. It fills the fields inherited from DaggerFragment
 * and BaseFragment through their own injectors, then sets this class's dialog manager. The static
 * helpers give the generated component a constructor-free entry point and a direct setter for the
 * one local field.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AbstractCategoryMenuFragment_MembersInjector implements
		MembersInjector<AbstractCategoryMenuFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  public AbstractCategoryMenuFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<DialogManager> dialogManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  @Override
  public void injectMembers(AbstractCategoryMenuFragment instance) {
    // Superclass fields are injected before the subclass field, following the order of the class
    // hierarchy.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    // Each provider is called once per injection, so the component's scoping decides whether
    // fragments share a dialog manager.
    injectDialogManager(instance, dialogManagerProvider.get());
  }

  public static MembersInjector<AbstractCategoryMenuFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<DialogManager> dialogManagerProvider) {
    // Returns the interface type so callers depend only on MembersInjector.
    return new AbstractCategoryMenuFragment_MembersInjector(androidInjectorProvider, networkServiceProvider, dialogManagerProvider);
  }

  /**
   * Assigns the field directly, which works because dialogManager is package-private and this
   * injector lives in the same package.
   */
  public static void injectDialogManager(AbstractCategoryMenuFragment instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
