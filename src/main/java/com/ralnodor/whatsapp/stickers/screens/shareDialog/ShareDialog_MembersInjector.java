/*
 * Fills the injected fields of a ShareDialog from Dagger providers. injectMembers first sets the
 * Android injector through the parent fragment's injector. It then takes one value from each
 * provider and stores them in presenter, shareService, helperElements and imageLoader in turn. The
 * static inject methods assign the fields directly, so those fields must stay visible within the
 * package.
 */
package com.ralnodor.whatsapp.stickers.screens.shareDialog;

import com.ralnodor.whatsapp.stickers.screens.shareDialog.mvp.SharePresenter;
import com.ralnodor.whatsapp.stickers.services.share.ShareService;
import com.ralnodor.whatsapp.stickers.services.share.helpers.GetShareElementsHelper;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import dagger.MembersInjector;

public final class ShareDialog_MembersInjector implements MembersInjector<ShareDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharePresenter> presenterProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<GetShareElementsHelper> helperElementsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Keeps providers rather than values, so nothing is created until injectMembers runs.
   */
  public ShareDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharePresenter> presenterProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<GetShareElementsHelper> helperElementsProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.helperElementsProvider = helperElementsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static entry point that builds the same injector as the constructor.
   */
  public static MembersInjector<ShareDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SharePresenter> presenterProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<GetShareElementsHelper> helperElementsProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new ShareDialog_MembersInjector(androidInjectorProvider, presenterProvider, shareServiceProvider, helperElementsProvider, imageLoaderProvider);
  }

  /**
   * Every call asks each provider again. Whether that yields a new object or a shared one depends
   * on the binding's scope; the presenter binding is marked ShareDialogScope.
   */
  @Override
  public void injectMembers(ShareDialog instance) {
    // The dispatching injector is handed to DaggerDialogFragment_MembersInjector.injectAndroidInjector before the dialog's own fields are set.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectHelperElements(instance, helperElementsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Each setter can be used alone to set one field, and injectMembers calls all four.
   */
  public static void injectPresenter(ShareDialog instance, SharePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectShareService(ShareDialog instance, ShareService shareService) {
    instance.shareService = shareService;
  }

  public static void injectHelperElements(ShareDialog instance,
      GetShareElementsHelper helperElements) {
    instance.helperElements = helperElements;
  }

  public static void injectImageLoader(ShareDialog instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
