/*
 * Supplies the item-decoration spacing Integer by passing the fragment from its provider to
 * AnimationsModule.providesItemDecorationSpace on each get call, with the result null-checked. The
 * fragment must already have an activity, because the module method reads resources through
 * requireActivity.
 */
package com.ralnodor.whatsapp.stickers.screens.animations.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnimationsModule_ProvidesItemDecorationSpaceFactory implements Factory<Integer> {
  private final AnimationsModule module;

  private final Provider<AnimationsFragment> homeFragmentProvider;

  public AnimationsModule_ProvidesItemDecorationSpaceFactory(AnimationsModule module,
      Provider<AnimationsFragment> homeFragmentProvider) {
    this.module = module;
    this.homeFragmentProvider = homeFragmentProvider;
  }

  public static AnimationsModule_ProvidesItemDecorationSpaceFactory create(AnimationsModule module,
      Provider<AnimationsFragment> homeFragmentProvider) {
    return new AnimationsModule_ProvidesItemDecorationSpaceFactory(module, homeFragmentProvider);
  }

  /**
   * Static path that computes the spacing from a fragment already in hand, under the same null
   * check.
   */
  public static Integer providesItemDecorationSpace(AnimationsModule instance,
      AnimationsFragment homeFragment) {
    return Preconditions.checkNotNullFromProvides(instance.providesItemDecorationSpace(homeFragment));
  }

  @Override
  public Integer get() {
    return providesItemDecorationSpace(module, homeFragmentProvider.get());
  }
}
