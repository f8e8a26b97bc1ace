/*
 * Fills the fragment's injected fields from providers when Dagger injects it. injectMembers takes
 * one value from each provider per call and first hands the values to the injectors of the
 * supertypes: the Android injector, network service and dialog manager. It then sets this class's
 * own adapter and presenter. The static inject methods assign the fields directly, which works
 * because the fragment leaves them visible to this package.
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.categories.AbstractCategoryMenuFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dagger.MembersInjector;

public final class SubcategoryListFragment_MembersInjector implements MembersInjector<SubcategoryListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<SubcategoriesAdapter> adapterProvider;

  private final Provider<SubcategoriesMenuPresenter> presenterProvider;

  public SubcategoryListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<DialogManager> dialogManagerProvider, Provider<SubcategoriesAdapter> adapterProvider,
      Provider<SubcategoriesMenuPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubcategoryListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<DialogManager> dialogManagerProvider, Provider<SubcategoriesAdapter> adapterProvider,
      Provider<SubcategoriesMenuPresenter> presenterProvider) {
    return new SubcategoryListFragment_MembersInjector(androidInjectorProvider, networkServiceProvider, dialogManagerProvider, adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SubcategoryListFragment instance) {
    // Supertype fields are set first, from DaggerFragment down the class hierarchy, so this
    // class's own fields are set last.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    AbstractCategoryMenuFragment_MembersInjector.injectDialogManager(instance, dialogManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    // The presenter has to be in place before initViewComponents calls presenter.attach, or that
    // call fails with a null presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdapter(SubcategoryListFragment instance, SubcategoriesAdapter adapter) {
    // Plain assignment, so an adapter injected earlier is simply replaced.
    instance.adapter = adapter;
  }

  public static void injectPresenter(SubcategoryListFragment instance,
      SubcategoriesMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
