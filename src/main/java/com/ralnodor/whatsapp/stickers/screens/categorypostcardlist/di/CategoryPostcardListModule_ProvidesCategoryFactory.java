/*
 * Factory for the screen's Category. Each get fetches the fragment and calls the module method
 * that reads the Category parcelable from the fragment's arguments.
 */
package com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.model.Category;

public final class CategoryPostcardListModule_ProvidesCategoryFactory implements Factory<Category> {
    private final CategoryPostcardListModule module;
    private final Provider<CategoryPostcardListFragment> fragmentProvider;

    public CategoryPostcardListModule_ProvidesCategoryFactory(CategoryPostcardListModule module, Provider<CategoryPostcardListFragment> provider) {
        this.module = module;
        this.fragmentProvider = provider;
    }

    public static CategoryPostcardListModule_ProvidesCategoryFactory create(CategoryPostcardListModule module, Provider<CategoryPostcardListFragment> provider) {
        return new CategoryPostcardListModule_ProvidesCategoryFactory(module, provider);
    }

    public static Category providesCategory(CategoryPostcardListModule instance, CategoryPostcardListFragment categoryPostcardListFragment) {
        // A missing or null Category under the arguments key becomes a NullPointerException here,
        // so null is never injected into the fragment.
        return Preconditions.checkNotNullFromProvides(instance.providesCategory(categoryPostcardListFragment));
    }

    @Override
    public Category get() {
        // Nothing is cached here, so each call reads the arguments again.
        return providesCategory(this.module, this.fragmentProvider.get());
    }
}
