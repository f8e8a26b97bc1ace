/*
 * Pairs DetailFragment with a subcomponent under DetailFragmentScope; its Factory creates an
 * injector for a DetailFragment, and the abstract method exposes that Factory as
 * AndroidInjector.Factory<?>.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.detail.di.DetailFragmentScope;

import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindDetailFragment {
  /**
   * Private constructor: the abstract class only carries declarations and cannot be instantiated.
   */
  private FragmentBindingModule_BindDetailFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DetailFragmentSubcomponent.Factory builder);

  @DetailFragmentScope
  public interface DetailFragmentSubcomponent extends AndroidInjector<DetailFragment> {
    @Override
    void inject(DetailFragment instance);

    interface Factory extends AndroidInjector.Factory<DetailFragment> {
      @Override
      AndroidInjector<DetailFragment> create(DetailFragment instance);
    }
  }
}
