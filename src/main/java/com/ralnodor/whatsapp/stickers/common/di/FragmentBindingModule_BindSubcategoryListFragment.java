/*
 * Sets up a per-fragment injector for SubcategoryListFragment, following the same shape as the
 * stickers and sticker-pack bindings. The subcomponent is marked SubcategoryListFragmentScope, and
 * its Factory builds it from the fragment being injected. bindAndroidInjectorFactory declares that
 * Factory under the wildcard AndroidInjector.Factory type.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.screens.subcategories.di.SubcategoryListFragmentScope;

import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentBindingModule_BindSubcategoryListFragment {

    private FragmentBindingModule_BindSubcategoryListFragment() { }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            SubcategoryListFragmentSubcomponent.Factory builder);

    @SubcategoryListFragmentScope
    public interface SubcategoryListFragmentSubcomponent extends AndroidInjector<SubcategoryListFragment> {

        @Override
        void inject(SubcategoryListFragment fragment);

        /**
         * create() receives the fragment itself, so an injector is built only once the fragment
         * instance exists.
         */
        interface Factory extends AndroidInjector.Factory<SubcategoryListFragment> {
            @Override
            AndroidInjector<SubcategoryListFragment> create(SubcategoryListFragment fragment);
        }

    }
}
