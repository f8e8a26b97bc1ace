/*
 * Fills every injected field of an AuthorFragment from its Provider in one injectMembers call.
 * Base-class fields come first, the child fragment injector and the BaseFragment ad and log
 * services, then this class's own presenter, image loader, adapter, column count, subscription
 * service and ad service. The static inject methods write the fields directly, which works because
 * those fields are package-private and this class shares their package. create and the constructor
 * only store the eight providers; nothing is resolved until injectMembers runs.
 */
package com.ralnodor.whatsapp.stickers.screens.author;


import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.author.mvp.AuthorPresenter;
import com.ralnodor.whatsapp.stickers.screens.home.PostcardAdapter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;
import com.ralnodor.whatsapp.stickers.util.ImageLoader;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class AuthorFragment_MembersInjector implements MembersInjector<AuthorFragment> {
  /**
   * Supplies the injector for fragments nested in this one, handed to
   * DaggerFragment_MembersInjector.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  private final Provider<AuthorPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<PostcardAdapter> postcardAdapterProvider;

  private final Provider<Integer> numberOfColumnProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  public AuthorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<AdService> adServiceProvider, Provider<ActivityLogService> logServiceProvider,
      Provider<AuthorPresenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<PostcardAdapter> postcardAdapterProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<SubscriptionService> subscriptionServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.adServiceProvider = adServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.postcardAdapterProvider = postcardAdapterProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  public static MembersInjector<AuthorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<AdService> adServiceProvider, Provider<ActivityLogService> logServiceProvider,
      Provider<AuthorPresenter> presenterProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<PostcardAdapter> postcardAdapterProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<SubscriptionService> subscriptionServiceProvider) {
    return new AuthorFragment_MembersInjector(childFragmentInjectorProvider, adServiceProvider, logServiceProvider, presenterProvider, imageLoaderProvider, postcardAdapterProvider, numberOfColumnProvider, subscriptionServiceProvider);
  }

  @Override
  public void injectMembers(AuthorFragment instance) {
    // Each get() runs at injection time, so the fragment receives whatever each provider yields
    // now; a provider that throws stops injection partway, leaving later fields unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
    BaseFragment_MembersInjector.injectLogService(instance, logServiceProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPostcardAdapter(instance, postcardAdapterProvider.get());
    injectNumberOfColumn(instance, numberOfColumnProvider.get());
    injectSubscriptionService(instance, subscriptionServiceProvider.get());
    // adServiceProvider is read a second time for the field AuthorFragment declares itself,
    // separate from the BaseFragment one set above.
    injectAdService(instance, adServiceProvider.get());
  }

  public static void injectPresenter(AuthorFragment instance, AuthorPresenter presenter) {
    // Direct field write with no null check, so a null presenter is stored as is.
    instance.presenter = presenter;
  }

  public static void injectImageLoader(AuthorFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPostcardAdapter(AuthorFragment instance,
      PostcardAdapter postcardAdapter) {
    instance.postcardAdapter = postcardAdapter;
  }

  public static void injectNumberOfColumn(AuthorFragment instance, Integer numberOfColumn) {
    // The Integer is stored boxed; GridLayoutManager later unboxes it, so null here would fail in
    // setRecyclerView.
    instance.numberOfColumn = numberOfColumn;
  }

  public static void injectSubscriptionService(AuthorFragment instance,
      SubscriptionService subscriptionService) {
    instance.subscriptionService = subscriptionService;
  }

  public static void injectAdService(AuthorFragment instance, AdService adService) {
    instance.adService = adService;
  }
}
