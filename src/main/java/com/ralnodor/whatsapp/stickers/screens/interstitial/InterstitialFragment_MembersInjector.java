/*
 * Dagger members injector that fills the fragment's @Inject fields. It keeps one Provider per
 * dependency and, in injectMembers, calls get() on each one and assigns the results in a fixed
 * order. The DaggerFragment android injector comes first, then the BaseFragment ad and log
 * services, then this fragment's presenter, ad service, image loader and subscription service. The
 * static inject methods write the fields directly, which is why those fields in the fragment are
 * package-private rather than private.
 */
package com.ralnodor.whatsapp.stickers.screens.interstitial;

import androidx.fragment.app.Fragment;

import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.interstitial.mvp.InterstitialPresenter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.OOKGroupAdService;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class InterstitialFragment_MembersInjector implements MembersInjector<InterstitialFragment> {
  /**
   * Providers are stored rather than instances, so each injectMembers call asks them again and
   * gets whatever scope the component gives.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  private final Provider<InterstitialPresenter> presenterProvider;

  private final Provider<OOKGroupAdService> ookGroupAdServiceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  /**
   * Argument order must match the order the component passes the providers in, since several share
   * the Provider type.
   */
  public InterstitialFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<AdService> adServiceProvider, Provider<ActivityLogService> logServiceProvider,
      Provider<InterstitialPresenter> presenterProvider,
      Provider<OOKGroupAdService> ookGroupAdServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SubscriptionService> subscriptionServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.adServiceProvider = adServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.presenterProvider = presenterProvider;
    this.ookGroupAdServiceProvider = ookGroupAdServiceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  /**
   * Static factory the component calls; it does nothing beyond the constructor.
   */
  public static MembersInjector<InterstitialFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<AdService> adServiceProvider, Provider<ActivityLogService> logServiceProvider,
      Provider<InterstitialPresenter> presenterProvider,
      Provider<OOKGroupAdService> ookGroupAdServiceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SubscriptionService> subscriptionServiceProvider) {
    return new InterstitialFragment_MembersInjector(childFragmentInjectorProvider, adServiceProvider, logServiceProvider, presenterProvider, ookGroupAdServiceProvider, imageLoaderProvider, subscriptionServiceProvider);
  }

  @Override
  public void injectMembers(InterstitialFragment instance) {
    // Superclass fields are injected before this class's own, matching the class hierarchy from
    // DaggerFragment down through BaseFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
    BaseFragment_MembersInjector.injectLogService(instance, logServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectOokGroupAdService(instance, ookGroupAdServiceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSubscriptionService(instance, subscriptionServiceProvider.get());
  }

  /**
   * Direct field assignments; they are public and static so that other injectors can reuse them
   * for the same fields.
   */
  public static void injectPresenter(InterstitialFragment instance,
      InterstitialPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectOokGroupAdService(InterstitialFragment instance,
      OOKGroupAdService ookGroupAdService) {
    instance.ookGroupAdService = ookGroupAdService;
  }

  public static void injectImageLoader(InterstitialFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSubscriptionService(InterstitialFragment instance,
      SubscriptionService subscriptionService) {
    instance.subscriptionService = subscriptionService;
  }
}
