/*
 * Factory that creates a CategoryTagAdapter by delegating to the module's provides method, with
 * the fragment from the provider as its click listener. No instance is kept, so each get yields a
 * new adapter unless the caller caches it.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;
import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryTagAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryPostcardListModule_ProvidesCategoryTagAdapterFactory implements Factory<CategoryTagAdapter> {
    private final CategoryPostcardListModule module;
    private final Provider<CategoryPostcardListFragment> fragmentProvider;

    public CategoryPostcardListModule_ProvidesCategoryTagAdapterFactory(CategoryPostcardListModule module, Provider<CategoryPostcardListFragment> provider) {
        this.module = module;
        this.fragmentProvider = provider;
    }

    public static CategoryPostcardListModule_ProvidesCategoryTagAdapterFactory create(CategoryPostcardListModule module, Provider<CategoryPostcardListFragment> provider) {
        return new CategoryPostcardListModule_ProvidesCategoryTagAdapterFactory(module, provider);
    }

    public static CategoryTagAdapter providesCategoryTagAdapter(CategoryPostcardListModule instance, CategoryPostcardListFragment categoryPostcardListFragment) {
        // Rejects a null from the module with NullPointerException. The module method always
        // constructs a new adapter, so this check only enforces the provides contract.
        return Preconditions.checkNotNullFromProvides(instance.providesCategoryTagAdapter(categoryPostcardListFragment));
    }

    @Override
    public CategoryTagAdapter get() {
        // The fragment is looked up on each call, so it must already be available when the adapter
        // is first requested.
        return providesCategoryTagAdapter(this.module, this.fragmentProvider.get());
    }
}
