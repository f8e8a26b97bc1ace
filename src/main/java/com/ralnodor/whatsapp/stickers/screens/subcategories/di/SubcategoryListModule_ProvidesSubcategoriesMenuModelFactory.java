/*
 * Supplies the subcategory model to Dagger. get() takes a list from its provider and passes it to
 * the module, which wraps it in a new SubcategoriesMenuModel. The model it returns is the input
 * that the module's presenter method takes.
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import app.model.Category;

public final class SubcategoryListModule_ProvidesSubcategoriesMenuModelFactory implements Factory<SubcategoriesMenuModel> {
  private final SubcategoryListModule module;

  private final Provider<List<Category>> subcategoriesProvider;

  public SubcategoryListModule_ProvidesSubcategoriesMenuModelFactory(
      SubcategoryListModule module, Provider<List<Category>> subcategoriesProvider) {
    this.module = module;
    this.subcategoriesProvider = subcategoriesProvider;
  }

  @Override
  public SubcategoriesMenuModel get() {
    return providesSubcategoriesMenuModel(module, subcategoriesProvider.get());
  }

  public static SubcategoryListModule_ProvidesSubcategoriesMenuModelFactory create(
      SubcategoryListModule module, Provider<List<Category>> subcategoriesProvider) {
    return new SubcategoryListModule_ProvidesSubcategoriesMenuModelFactory(module, subcategoriesProvider);
  }

  public static SubcategoriesMenuModel providesSubcategoriesMenuModel(
      SubcategoryListModule instance, List<Category> subcategories) {
    // Rejects a null model with a NullPointerException. The module always returns a new object, so
    // this check can only fail if that method changes.
    return Preconditions.checkNotNullFromProvides(instance.providesSubcategoriesMenuModel(subcategories));
  }
}
