/*
 * Pairs CategoryPostcardListFragment with a subcomponent scoped by
 * CategoryPostcardListFragmentScope; its Factory turns a fragment instance into an injector, and
 * bindAndroidInjectorFactory exposes that Factory under AndroidInjector.Factory<?>.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di.CategoryPostcardListFragmentScope;

import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindCategoryPostcardListFragment {
  private FragmentBindingModule_BindCategoryPostcardListFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoryPostcardListFragmentSubcomponent.Factory builder);

  @CategoryPostcardListFragmentScope
  public interface CategoryPostcardListFragmentSubcomponent extends AndroidInjector<CategoryPostcardListFragment> {
    /**
     * inject() takes the concrete fragment type, narrowing the generic AndroidInjector method.
     */
    @Override
    void inject(CategoryPostcardListFragment instance);

    /**
     * create() is the only method here that yields an injector for one fragment instance.
     */
    interface Factory extends AndroidInjector.Factory<CategoryPostcardListFragment> {
      @Override
      AndroidInjector<CategoryPostcardListFragment> create(CategoryPostcardListFragment instance);
    }
  }
}
