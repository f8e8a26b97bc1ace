/*
 * Supplies the screen's Category to Dagger. It reads a NameFragment from its provider and
 * delegates to NameModule.providesCategory, which pulls the parcelable out of the fragment's
 * arguments.
 */
package com.ralnodor.whatsapp.stickers.screens.names.di;

import javax.inject.Provider;

import app.model.Category;

import com.ralnodor.whatsapp.stickers.screens.names.NameFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NameModule_ProvidesCategoryFactory implements Factory<Category> {
    private final NameModule module;

    private final Provider<NameFragment> fragmentProvider;

    public NameModule_ProvidesCategoryFactory(
            NameModule module,
            Provider<NameFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public Category get() {
        // Needs the fragment's arguments to be set before the first call.
        return providesCategory(module, fragmentProvider.get());
    }

    public static NameModule_ProvidesCategoryFactory create(
            NameModule module,
            Provider<NameFragment> fragmentProvider) {
        return new NameModule_ProvidesCategoryFactory(module, fragmentProvider);
    }

    /**
     * A missing "category_item_key" entry reaches this point as null, and checkNotNull then throws
     * NullPointerException.
     */
    public static Category providesCategory(NameModule instance, NameFragment fragment) {
        return Preconditions.checkNotNull(instance.providesCategory(fragment));
    }
}
