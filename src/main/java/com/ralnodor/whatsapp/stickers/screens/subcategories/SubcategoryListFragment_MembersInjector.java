package com.ralnodor.whatsapp.stickers.screens.subcategories;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.categories.AbstractCategoryMenuFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import ee.a_2;

/**
 * Sets the fragment's injected fields in a fixed order: superclass members first, then this
 * class's own.
 */
public final class SubcategoryListFragment_MembersInjector implements a_2<SubcategoryListFragment> {
  private final bf.a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final bf.a_2<NetworkService> networkServiceProvider;

  private final bf.a_2<DialogManager> dialogManagerProvider;

  private final bf.a_2<SubcategoriesAdapter> adapterProvider;

  private final bf.a_2<SubcategoriesMenuPresenter> presenterProvider;

  public SubcategoryListFragment_MembersInjector(
      bf.a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      bf.a_2<NetworkService> networkServiceProvider,
      bf.a_2<DialogManager> dialogManagerProvider, bf.a_2<SubcategoriesAdapter> adapterProvider,
      bf.a_2<SubcategoriesMenuPresenter> presenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a_2<SubcategoryListFragment> create(
      bf.a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      bf.a_2<NetworkService> networkServiceProvider,
      bf.a_2<DialogManager> dialogManagerProvider, bf.a_2<SubcategoriesAdapter> adapterProvider,
      bf.a_2<SubcategoriesMenuPresenter> presenterProvider) {
    return new SubcategoryListFragment_MembersInjector(androidInjectorProvider, networkServiceProvider, dialogManagerProvider, adapterProvider, presenterProvider);
  }

  /**
   * Each source is read once per call, so every injection gets whatever value its source returns
   * at that moment.
   */
  @Override
  public void injectMembers(SubcategoryListFragment instance) {
    // Base members come before subclass members, matching the class hierarchy from top to bottom.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    AbstractCategoryMenuFragment_MembersInjector.injectDialogManager(instance, dialogManagerProvider.get());
    // The adapter and presenter are assigned last. The fragment needs both before onStart, where
    // the presenter loads data.
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes straight into the package-private field, which is why the fragment cannot make adapter
   * private.
   */
  public static void injectAdapter(SubcategoryListFragment instance, SubcategoriesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(SubcategoryListFragment instance,
      SubcategoriesMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
