/*
 * Despite the Home name, pairs AnimationsFragment with a subcomponent under
 * AnimationsFragmentScope; its Factory builds an injector from a fragment instance, and the
 * abstract method exposes it as AndroidInjector.Factory<?>.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.animations.di.AnimationsFragmentScope;

import com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindHomeFragment {
  private FragmentBindingModule_BindHomeFragment() {}

  /**
   * Takes the Animations subcomponent's Factory, matching the type that bindHomeFragment returns.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AnimationsFragmentSubcomponent.Factory builder);

  @AnimationsFragmentScope
  public interface AnimationsFragmentSubcomponent extends AndroidInjector<AnimationsFragment> {
    @Override
    void inject(AnimationsFragment instance);

    interface Factory extends AndroidInjector.Factory<AnimationsFragment> {
      @Override
      AndroidInjector<AnimationsFragment> create(AnimationsFragment instance);
    }
  }
}
