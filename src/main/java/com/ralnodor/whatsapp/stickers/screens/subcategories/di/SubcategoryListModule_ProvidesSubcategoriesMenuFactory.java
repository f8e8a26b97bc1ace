/*
 * Supplies the subcategory list by passing the fragment from its provider to the module's menu
 * method. Each get() reads the fragment's arguments again, so a list missing from the arguments
 * shows up as an error at the moment the list is requested.
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import app.model.Category;

public final class SubcategoryListModule_ProvidesSubcategoriesMenuFactory implements Factory<List<Category>> {
  private final SubcategoryListModule module;

  private final Provider<SubcategoryListFragment> fragmentProvider;

  public SubcategoryListModule_ProvidesSubcategoriesMenuFactory(SubcategoryListModule module,
      Provider<SubcategoryListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public List<Category> get() {
    return providesSubcategoriesMenu(module, fragmentProvider.get());
  }

  public static SubcategoryListModule_ProvidesSubcategoriesMenuFactory create(
      SubcategoryListModule module, Provider<SubcategoryListFragment> fragmentProvider) {
    return new SubcategoryListModule_ProvidesSubcategoriesMenuFactory(module, fragmentProvider);
  }

  public static List<Category> providesSubcategoriesMenu(SubcategoryListModule instance,
      SubcategoryListFragment fragment) {
    // A null list, which the module returns when the arguments lack the list key, becomes a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesSubcategoriesMenu(fragment));
  }
}
