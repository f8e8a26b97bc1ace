/*
 * Factory that produces a CategoryChildTagAdapter by calling the module's provides method with the
 * fragment taken from its provider. Nothing is cached here, so get builds a new adapter on every
 * call. The static helper runs the same construction without a factory instance.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryChildTagAdapter;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryPostcardListModule_ProvidesCategoryChildTagAdapterFactory implements Factory<CategoryChildTagAdapter> {
    private final CategoryPostcardListModule module;
    private final Provider<CategoryPostcardListFragment> fragmentProvider;

    public CategoryPostcardListModule_ProvidesCategoryChildTagAdapterFactory(CategoryPostcardListModule module, Provider<CategoryPostcardListFragment> provider) {
        this.module = module;
        this.fragmentProvider = provider;
    }

    public static CategoryPostcardListModule_ProvidesCategoryChildTagAdapterFactory create(CategoryPostcardListModule module, Provider<CategoryPostcardListFragment> provider) {
        return new CategoryPostcardListModule_ProvidesCategoryChildTagAdapterFactory(module, provider);
    }

    public static CategoryChildTagAdapter providesCategoryChildTagAdapter(CategoryPostcardListModule instance, CategoryPostcardListFragment categoryPostcardListFragment) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null;
        // otherwise it returns the value unchanged.
        return Preconditions.checkNotNullFromProvides(instance.providesCategoryChildTagAdapter(categoryPostcardListFragment));
    }

    @Override
    public CategoryChildTagAdapter get() {
        // The fragment provider is asked again on every get.
        return providesCategoryChildTagAdapter(this.module, this.fragmentProvider.get());
    }
}
