package com.ralnodor.whatsapp.stickers.screens.home.di;

import com.ralnodor.whatsapp.stickers.screens.home.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This is an implementation of a binding of an object to a key. To create the object, a factory
 * method is called, and its arguments are bound to other objects.
 */
public final class HomeModule_ProvidesItemDecorationSpaceFactory implements Factory<Integer> {
  private final HomeModule module;

  private final Provider<HomeFragment> homeFragmentProvider;

  public HomeModule_ProvidesItemDecorationSpaceFactory(HomeModule module,
      Provider<HomeFragment> homeFragmentProvider) {
    this.module = module;
    this.homeFragmentProvider = homeFragmentProvider;
  }

  @Override
  public Integer get() {
    // The spacing is looked up again on every call, using the fragment available at that moment.
    return provideInstance(module, homeFragmentProvider);
  }

  public static Integer provideInstance(HomeModule module,
      Provider<HomeFragment> homeFragmentProvider) {
    // The module throws NullPointerException if the resolved fragment has no lifecycle activity.
    return proxyProvidesItemDecorationSpace(module, homeFragmentProvider.get());
  }

  public static HomeModule_ProvidesItemDecorationSpaceFactory create(HomeModule module,
      Provider<HomeFragment> homeFragmentProvider) {
    return new HomeModule_ProvidesItemDecorationSpaceFactory(module, homeFragmentProvider);
  }

  /**
   * The module returns a boxed Integer. checkNotNull rejects a null result with the given message.
   */
  public static Integer proxyProvidesItemDecorationSpace(HomeModule instance,
      HomeFragment homeFragment) {
    return Preconditions.checkNotNull(instance.providesItemDecorationSpace(homeFragment), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
