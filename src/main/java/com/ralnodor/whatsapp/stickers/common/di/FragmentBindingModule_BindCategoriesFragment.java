/*
 * Pairs CategoriesMenuFragment with a subcomponent under CategoriesFragmentScope; the scope name
 * drops Menu while the subcomponent name keeps it. The Factory builds an injector from a fragment,
 * and the abstract method widens it to the wildcard factory type.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.categories.di.CategoriesFragmentScope;

import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindCategoriesFragment {
  private FragmentBindingModule_BindCategoriesFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoriesMenuFragmentSubcomponent.Factory builder);

  @CategoriesFragmentScope
  public interface CategoriesMenuFragmentSubcomponent extends AndroidInjector<CategoriesMenuFragment> {
    @Override
    void inject(CategoriesMenuFragment instance);

    interface Factory extends AndroidInjector.Factory<CategoriesMenuFragment> {
      @Override
      AndroidInjector<CategoriesMenuFragment> create(CategoriesMenuFragment instance);
    }
  }
}
