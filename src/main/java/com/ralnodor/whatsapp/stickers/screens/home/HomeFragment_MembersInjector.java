/*
 * Fills HomeFragment's injected fields from Dagger providers. injectMembers takes one value from
 * each provider in a fixed order: the Android child-fragment injector first, then the two
 * BaseFragment fields, then this fragment's own fields. adService is supplied twice, once through
 * BaseFragment_MembersInjector and once through injectAdService, each with its own get() call. The
 * static setters write package-visible fields directly, which is why HomeFragment's @Inject fields
 * are not private.
 */
package com.ralnodor.whatsapp.stickers.screens.home;

import com.ralnodor.whatsapp.stickers.services.network.NetworkService;


import com.ralnodor.whatsapp.stickers.common.ui.BaseFragment_MembersInjector;
import com.ralnodor.whatsapp.stickers.screens.home.mvp.HomePresenter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Each field holds a Provider rather than a value, so every injectMembers call asks for fresh
   * values, and whether they are new objects depends on how each binding is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<AdService> adServiceProvider;

  private final Provider<ActivityLogService> logServiceProvider;

  private final Provider<HomeAdapter> adapterProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<NetworkService> networkHelperProvider;

  /**
   * numberOfColumn and decorationSpace are both Provider<Integer>, so they are told apart only by
   * their position in the constructor and create arguments; swapping those arguments would swap
   * the two values without a type error.
   */
  private final Provider<Integer> numberOfColumnProvider;

  private final Provider<Integer> decorationSpaceProvider;

  private final Provider<SubscriptionService> subscriptionServiceProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<AdService> adServiceProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<HomeAdapter> adapterProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<NetworkService> networkHelperProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<Integer> decorationSpaceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.adServiceProvider = adServiceProvider;
    this.logServiceProvider = logServiceProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.numberOfColumnProvider = numberOfColumnProvider;
    this.decorationSpaceProvider = decorationSpaceProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
  }

  /**
   * Static factory that only forwards all nine providers, in the same order, to the constructor.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<AdService> adServiceProvider,
      Provider<ActivityLogService> logServiceProvider,
      Provider<HomeAdapter> adapterProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<NetworkService> networkHelperProvider,
      Provider<Integer> numberOfColumnProvider,
      Provider<Integer> decorationSpaceProvider,
      Provider<SubscriptionService> subscriptionServiceProvider) {
    return new HomeFragment_MembersInjector(
        childFragmentInjectorProvider,
        adServiceProvider,
        logServiceProvider,
        adapterProvider,
        presenterProvider,
        networkHelperProvider,
        numberOfColumnProvider,
        decorationSpaceProvider,
        subscriptionServiceProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Base-class members are injected before the fragment's own fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectAdService(instance, adServiceProvider.get());
    BaseFragment_MembersInjector.injectLogService(instance, logServiceProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNetworkHelper(instance, networkHelperProvider.get());
    injectNumberOfColumn(instance, numberOfColumnProvider.get());
    injectDecorationSpace(instance, decorationSpaceProvider.get());
    injectSubscriptionService(instance, subscriptionServiceProvider.get());
    // Second adService assignment; it calls get() again instead of reusing the value passed to the
    // base injector on the earlier line.
    injectAdService(instance, adServiceProvider.get());
  }

  /**
   * Each setter assigns one field with no checks, so a null from a provider is stored as is.
   */
  public static void injectAdapter(HomeFragment instance, HomeAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNetworkHelper(HomeFragment instance, NetworkService networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectNumberOfColumn(HomeFragment instance, Integer numberOfColumn) {
    instance.numberOfColumn = numberOfColumn;
  }

  public static void injectDecorationSpace(HomeFragment instance, Integer decorationSpace) {
    instance.decorationSpace = decorationSpace;
  }

  public static void injectSubscriptionService(HomeFragment instance,
      SubscriptionService subscriptionService) {
    instance.subscriptionService = subscriptionService;
  }

  public static void injectAdService(HomeFragment instance, AdService adService) {
    instance.adService = adService;
  }
}
