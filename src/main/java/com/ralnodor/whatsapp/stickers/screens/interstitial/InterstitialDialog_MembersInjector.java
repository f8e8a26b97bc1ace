/*
 * Fills an InterstitialDialog's seven injected dependencies from Dagger providers. The constructor
 * and create only keep the providers. injectMembers then takes one value from each and sets the
 * two inherited fields through the superclass injectors before the five fields the dialog declares
 * itself. Each public static inject method sets one field directly and can be used on its own, so
 * the presenter, ad service, image loader, subscription service and remote config fields must not
 * be private.
 */
package com.ralnodor.whatsapp.stickers.screens.interstitial;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.BaseDialog_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.interstitial.mvp.InterstitialPresenter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.OOKGroupAdService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class InterstitialDialog_MembersInjector implements MembersInjector<InterstitialDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  private final Provider<InterstitialPresenter> presenterProvider;

  private final Provider<OOKGroupAdService> ookGroupAdServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  private final Provider<RemoteConfigService> frcServiceProvider;

  public InterstitialDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<InterstitialPresenter> presenterProvider,
      Provider<OOKGroupAdService> ookGroupAdServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.logServiceProvider = logServiceProvider;
    this.presenterProvider = presenterProvider;
    this.ookGroupAdServiceProvider = ookGroupAdServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.frcServiceProvider = frcServiceProvider;
  }

  public static MembersInjector<InterstitialDialog> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<InterstitialPresenter> presenterProvider,
      Provider<OOKGroupAdService> ookGroupAdServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SubscriptionService> subscriptionServiceProvider,
      Provider<RemoteConfigService> frcServiceProvider) {
    // create is a thin factory over the constructor and adds no checks, so a null provider fails
    // only when injectMembers calls get on it.
    return new InterstitialDialog_MembersInjector(childFragmentInjectorProvider, logServiceProvider, presenterProvider, ookGroupAdServiceProvider, imageLoaderProvider, subscriptionServiceProvider, frcServiceProvider);
  }

  @Override
  public void injectMembers(InterstitialDialog instance) {
    // Inherited fields come first: the android injector through DaggerDialogFragment's helper,
    // then the log service through BaseDialog's injector.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    BaseDialog_MembersInjector.injectLogService(instance, logServiceProvider.get());
    // Each get call here happens once per injectMembers run; whether it returns a shared or a
    // fresh instance depends on the component's bindings, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectOokGroupAdService(instance, ookGroupAdServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSubscriptionService(instance, subscriptionServiceProvider.get());
    injectFrcService(instance, frcServiceProvider.get());
  }

  /**
   * Assigns instance.presenter directly with no null check; the four setters below follow the same
   * pattern.
   */
  public static void injectPresenter(InterstitialDialog instance,
      InterstitialPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectOokGroupAdService(InterstitialDialog instance,
      OOKGroupAdService ookGroupAdService) {
    instance.ookGroupAdService = ookGroupAdService;
  }

  public static void injectImageLoader(InterstitialDialog instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSubscriptionService(InterstitialDialog instance,
      SubscriptionService subscriptionService) {
    instance.subscriptionService = subscriptionService;
  }

  /**
   * The remote config service lands in the field named frcService.
   */
  public static void injectFrcService(InterstitialDialog instance, RemoteConfigService frcService) {
    instance.frcService = frcService;
  }
}
