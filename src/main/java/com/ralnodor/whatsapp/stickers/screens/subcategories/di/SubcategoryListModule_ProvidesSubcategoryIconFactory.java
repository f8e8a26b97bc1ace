/*
 * Supplies the subcategory icon string by passing the fragment from its provider to the module's
 * icon method, and reads the arguments again on each get().
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubcategoryListModule_ProvidesSubcategoryIconFactory implements Factory<String> {
  private final SubcategoryListModule module;

  private final Provider<SubcategoryListFragment> fragmentProvider;

  public SubcategoryListModule_ProvidesSubcategoryIconFactory(SubcategoryListModule module,
      Provider<SubcategoryListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    return providesSubcategoryIcon(module, fragmentProvider.get());
  }

  public static SubcategoryListModule_ProvidesSubcategoryIconFactory create(
      SubcategoryListModule module, Provider<SubcategoryListFragment> fragmentProvider) {
    return new SubcategoryListModule_ProvidesSubcategoryIconFactory(module, fragmentProvider);
  }

  public static String providesSubcategoryIcon(SubcategoryListModule instance,
      SubcategoryListFragment fragment) {
    // This null check cannot fire here, because the module falls back to an empty string when the
    // arguments or the key are missing.
    return Preconditions.checkNotNullFromProvides(instance.providesSubcategoryIcon(fragment));
  }
}
