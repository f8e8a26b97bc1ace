package com.ralnodor.whatsapp.stickers.screens.stickerspack;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp.StickersPackPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.preferences.StickersPreferences;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.stickers.StickersService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.g_2;

import ee.a_2;

/**
 * Fills the fields of a StickersPackFragment from ten providers. The providers are fixed at
 * construction and asked again on every injectMembers call.
 */
public final class StickersPackFragment_MembersInjector
    implements a_2<StickersPackFragment> {
  private final bf.a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final bf.a_2<NetworkService> networkServiceProvider;

  private final bf.a_2<StickersPackPresenter> presenterProvider;

  private final bf.a_2<StickersService> stickersServiceProvider;

  private final bf.a_2<StickersDetailAdapter> detailsAdapterProvider;

  private final bf.a_2<ImageLoader> imageLoaderProvider;

  private final bf.a_2<StickersPreferences> stickersPrefsProvider;

  private final bf.a_2<ShareService> shareServiceProvider;

  private final bf.a_2<DialogManager> dialogManagerProvider;

  private final bf.a_2<Integer> numberOfColumnProvider;

  /**
   * No provider is called here. Values are fetched only when injectMembers runs.
   */
  public StickersPackFragment_MembersInjector(
      bf.a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      bf.a_2<NetworkService> networkServiceProvider,
      bf.a_2<StickersPackPresenter> presenterProvider,
      bf.a_2<StickersService> stickersServiceProvider,
      bf.a_2<StickersDetailAdapter> detailsAdapterProvider,
      bf.a_2<ImageLoader> imageLoaderProvider,
      bf.a_2<StickersPreferences> stickersPrefsProvider,
      bf.a_2<ShareService> shareServiceProvider,
      bf.a_2<DialogManager> dialogManagerProvider,
      bf.a_2<Integer> numberOfColumnProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.presenterProvider = presenterProvider;
    this.stickersServiceProvider = stickersServiceProvider;
    this.detailsAdapterProvider = detailsAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.stickersPrefsProvider = stickersPrefsProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.dialogManagerProvider = dialogManagerProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
  }

  public static a_2<StickersPackFragment> create(
      bf.a_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      bf.a_2<NetworkService> networkServiceProvider,
      bf.a_2<StickersPackPresenter> presenterProvider,
      bf.a_2<StickersService> stickersServiceProvider,
      bf.a_2<StickersDetailAdapter> detailsAdapterProvider,
      bf.a_2<ImageLoader> imageLoaderProvider,
      bf.a_2<StickersPreferences> stickersPrefsProvider,
      bf.a_2<ShareService> shareServiceProvider,
      bf.a_2<DialogManager> dialogManagerProvider,
      bf.a_2<Integer> numberOfColumnProvider) {
    return new StickersPackFragment_MembersInjector(androidInjectorProvider, networkServiceProvider, presenterProvider, stickersServiceProvider, detailsAdapterProvider, imageLoaderProvider, stickersPrefsProvider, shareServiceProvider, dialogManagerProvider, numberOfColumnProvider);
  }

  /**
   * These static setters write the fragment's fields directly, so those fields must stay visible
   * to this package. Renaming a field on the fragment means changing the matching setter too.
   */
  public static void injectDetailsAdapter(StickersPackFragment instance,
      StickersDetailAdapter detailsAdapter) {
    instance.detailsAdapter = detailsAdapter;
  }

  public static void injectDialogManager(StickersPackFragment instance,
      DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }

  public static void injectImageLoader(StickersPackFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * numberOfColumn arrives as a boxed Integer and is stored unchanged, including a null value.
   */
  public static void injectNumberOfColumn(StickersPackFragment instance,
      Integer numberOfColumn) {
    instance.numberOfColumn = numberOfColumn;
  }

  public static void injectPresenter(StickersPackFragment instance,
      StickersPackPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectShareService(StickersPackFragment instance,
      ShareService shareService) {
    instance.shareService = shareService;
  }

  public static void injectStickersPrefs(StickersPackFragment instance,
      StickersPreferences stickersPrefs) {
    instance.stickersPrefs = stickersPrefs;
  }

  public static void injectStickersService(StickersPackFragment instance,
      StickersService stickersService) {
    instance.stickersService = stickersService;
  }

  @Override
  public void injectMembers(StickersPackFragment instance) {
    // Base-class members go first: the android injector through g_2.a, then the network service
    // through BaseFragment's own injector, and only then the fields declared on
    // StickersPackFragment.
    g_2.a(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    // Each get() runs here in field order. A provider that throws stops injection part way and
    // leaves the later fields unset.
    injectPresenter(instance, presenterProvider.get());
    injectStickersService(instance, stickersServiceProvider.get());
    injectDetailsAdapter(instance, detailsAdapterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectStickersPrefs(instance, stickersPrefsProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
    injectNumberOfColumn(instance, numberOfColumnProvider.get());
  }
}
