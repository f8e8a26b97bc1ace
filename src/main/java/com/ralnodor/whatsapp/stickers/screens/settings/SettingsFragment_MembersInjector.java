/*
 * Injects a SettingsFragment's fields in superclass-first order: first the Android injector
 * declared on DaggerFragment, then the network service on BaseFragment, then this class's
 * presenter and image loader. Each value is taken from its provider when injection runs. The
 * static inject methods assign the fields directly from this package, so those fields must not be
 * private.
 */
package com.ralnodor.whatsapp.stickers.screens.settings;

import com.ralnodor.whatsapp.stickers.screens.settings.mvp.SettingsPresenter;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * One provider is kept per injected field, so values are fetched only when injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkService> networkServiceProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider, Provider<SettingsPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkServiceProvider = networkServiceProvider;
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkService> networkServiceProvider, Provider<SettingsPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SettingsFragment_MembersInjector(androidInjectorProvider, networkServiceProvider, presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Superclass members are injected first through their own injectors, so BaseFragment's network
    // service is set before this class's fields.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector.injectNetworkService(instance, networkServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * This is a plain field assignment with no null check. injectMembers calls it, and it can also
   * be called on its own.
   */
  public static void injectPresenter(SettingsFragment instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(SettingsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
