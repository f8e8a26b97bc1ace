/*
 * Fills the injectable fields of a StickersPackFragment from ten Dagger providers. The constructor
 * and the static create method only store the providers. Nothing is resolved until injectMembers
 * runs, which calls each provider's get once and passes the result to an inject method. The static
 * inject methods each assign one field, so other code can set a single field without building this
 * injector. The two inherited members are set through the superclasses' own injectors before the
 * fragment's own fields.
 */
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
import dagger.android.support.DaggerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickersPackFragment_MembersInjector
    implements MembersInjector<StickersPackFragment> {
  /**
   * Supplies the DispatchingAndroidInjector for the DaggerFragment superclass. Together with
   * networkServiceProvider, its value lands in a superclass field through another class's injector
   * rather than through a static method declared here.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<StickersPackPresenter> presenterProvider;

  private final Provider<StickersService> stickersServiceProvider;

  private final Provider<StickersDetailAdapter> detailsAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<StickersPreferences> stickersPrefsProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  /**
   * Supplies the column count as a boxed Integer, which injectMembers passes to
   * injectNumberOfColumn unchanged.
   */
  private final Provider<Integer> numberOfColumnProvider;

  /**
   * Keeps the providers only; no dependency is created or checked here, so a failing provider
   * shows up only when injectMembers calls its get.
   */
  public StickersPackFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<StickersPackPresenter> presenterProvider,
      Provider<StickersService> stickersServiceProvider,
      Provider<StickersDetailAdapter> detailsAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<StickersPreferences> stickersPrefsProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<Integer> numberOfColumnProvider) {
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

  /**
   * Static entry point that is equivalent to calling the constructor with the same ten providers
   * in the same order.
   */
  public static MembersInjector<StickersPackFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<StickersPackPresenter> presenterProvider,
      Provider<StickersService> stickersServiceProvider,
      Provider<StickersDetailAdapter> detailsAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<StickersPreferences> stickersPrefsProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<DialogManager> dialogManagerProvider,
      Provider<Integer> numberOfColumnProvider) {
    return new StickersPackFragment_MembersInjector(androidInjectorProvider, networkServiceProvider, presenterProvider, stickersServiceProvider, detailsAdapterProvider, imageLoaderProvider, stickersPrefsProvider, shareServiceProvider, dialogManagerProvider, numberOfColumnProvider);
  }

  /**
   * Assigns the field directly, so the fragment's detailsAdapter field must be reachable from this
   * package; the same holds for each inject method below. No null check is made on the value.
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
   * Takes an Integer to match the Provider<Integer> binding and stores the value as given.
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

  /**
   * Each call asks every provider again, so whether the fragment shares instances with other
   * injections depends only on how each provider is bound. Calling this twice on one fragment
   * overwrites all ten fields.
   */
  @Override
  public void injectMembers(StickersPackFragment instance) {
    // Base-class members go first: the android injector through DaggerFragment_MembersInjector.injectAndroidInjector, then the network service
    // through BaseFragment's own injector, and only then the fields declared on
    // StickersPackFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    // Fragment-level fields follow in a fixed sequence; if a provider throws partway, the earlier
    // fields stay set and the later ones are left untouched.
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
