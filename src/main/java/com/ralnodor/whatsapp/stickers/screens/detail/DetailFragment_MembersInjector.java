/*
 * Fills the injectable fields of a DetailFragment from nine providers. injectMembers first runs
 * the injections inherited from DaggerFragment and BaseFragment, then assigns the fragment's own
 * fields through static helpers, so superclass members are set before subclass ones. Each helper
 * writes one field directly, which requires those fields to be visible from this package. Any
 * helper can also be called alone to set a single member. Every injectMembers call asks each
 * provider for a value once, so an unscoped provider gives the fragment new instances on each
 * injection.
 */
package com.ralnodor.whatsapp.stickers.screens.detail;

import android.content.SharedPreferences;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.screens.animations.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.screens.detail.mvp.DetailPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import dagger.MembersInjector;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {

  /**
   * Supplies the dispatching injector that is handed to DaggerFragment_MembersInjector, not
   * assigned by a helper of this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  /**
   * Passed to BaseFragment_MembersInjector, because that injector owns the networkService member.
   */
  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<Integer> numberOfColumnProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<PostcardAdapter> similarCardAdapterProvider;

  private final Provider<DetailPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<DialogManager> dialogManagerProvider;

  /**
   * Providers are stored unresolved; nothing is fetched until injectMembers runs.
   */
  public DetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PostcardAdapter> similarCardAdapterProvider,
      Provider<DetailPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<DialogManager> dialogManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.similarCardAdapterProvider = similarCardAdapterProvider;
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.dialogManagerProvider = dialogManagerProvider;
  }

  /**
   * Does the same as the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<DetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<PostcardAdapter> similarCardAdapterProvider,
      Provider<DetailPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<DialogManager> dialogManagerProvider) {
    return new DetailFragment_MembersInjector(
        androidInjectorProvider,
        networkServiceProvider,
        numberOfColumnProvider,
        shareServiceProvider,
        preferencesProvider,
        similarCardAdapterProvider,
        presenterProvider,
        imageLoaderProvider,
        dialogManagerProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    // The order fixes when each provider is asked. If a provider throws, the fields before it stay
    // set and the fields after it stay unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    injectNumberOfColumn(instance, numberOfColumnProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSimilarCardAdapter(instance, similarCardAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectDialogManager(instance, dialogManagerProvider.get());
  }

  /**
   * Like the helpers below, this assigns the field with no null check of its own.
   */
  public static void injectNumberOfColumn(
      DetailFragment instance, Integer numberOfColumn) {
    instance.numberOfColumn = numberOfColumn;
  }

  public static void injectShareService(DetailFragment instance, ShareService shareService) {
    instance.shareService = shareService;
  }

  public static void injectPreferences(DetailFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectSimilarCardAdapter(
      DetailFragment instance, PostcardAdapter similarCardAdapter) {
    instance.similarCardAdapter = similarCardAdapter;
  }

  public static void injectPresenter(DetailFragment instance, DetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(DetailFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDialogManager(DetailFragment instance, DialogManager dialogManager) {
    instance.dialogManager = dialogManager;
  }
}
