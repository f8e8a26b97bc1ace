/*
 * Fills a CategoriesMenuFragment's injected fields from six Dagger providers. The constructor or
 * create stores the providers, and injectMembers later pulls one value from each and writes it
 * into the fragment. Superclass fields go first, through their own injectors, and this class's
 * adapter, presenter and share service come after. The static inject methods assign one field
 * directly, so they compile only while those fields stay visible to this package and non-final.
 */
package com.ralnodor.whatsapp.stickers.screens.categories;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.categories.mvp.CategoriesMenuPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesMenuFragment_MembersInjector implements MembersInjector<CategoriesMenuFragment> {
  /**
   * One provider per injected field. Each is asked for a value once per injectMembers call;
   * whether that value is a fresh or a shared object depends on the binding behind the provider.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  private final Provider<CategoriesAdapter> adapterProvider;

  private final Provider<CategoriesMenuPresenter> presenterProvider;

  private final Provider<ShareService> shareServiceProvider;

  public CategoriesMenuFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<CategoriesAdapter> adapterProvider,
      Provider<CategoriesMenuPresenter> presenterProvider,
      Provider<ShareService> shareServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.shareServiceProvider = shareServiceProvider;
  }

  /**
   * Same as calling the constructor, with the six providers passed straight through in the same
   * order.
   */
  public static MembersInjector<CategoriesMenuFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<CategoriesAdapter> adapterProvider,
      Provider<CategoriesMenuPresenter> presenterProvider,
      Provider<ShareService> shareServiceProvider) {
    return new CategoriesMenuFragment_MembersInjector(androidInjectorProvider, networkServiceProvider, dialogManagerProvider, adapterProvider, presenterProvider, shareServiceProvider);
  }

  public static void injectAdapter(CategoriesMenuFragment instance, CategoriesAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(CategoriesMenuFragment instance,
      CategoriesMenuPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectShareService(CategoriesMenuFragment instance,
      ShareService shareService) {
    instance.shareService = shareService;
  }

  @Override
  public void injectMembers(CategoriesMenuFragment instance) {
    // injects the android injector of the dagger base fragment
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Superclass fields are filled from the top of the hierarchy down: the network service for the
    // base fragment, then the dialog manager for the abstract category fragment.
    BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    AbstractCategoryMenuFragment_MembersInjector.injectDialogManager(instance, dialogManagerProvider.get());
    // The fragment's own fields come last. Each get() happens at this point, so a provider that
    // throws leaves the earlier fields already set and the later ones unset.
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectShareService(instance, shareServiceProvider.get());
  }
}
