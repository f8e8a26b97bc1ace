package com.ralnodor.whatsapp.stickers.screens.subcategories.di;

import bf.a_2;

import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuModel;

import ge.c_2;
import ge.e_2;

import java.util.List;

import app.model.Category;

/**
 * Builds the menu model around the subcategory list.
 */
public final class SubcategoryListModule_ProvidesSubcategoriesMenuModelFactory implements c_2<SubcategoriesMenuModel> {
  private final SubcategoryListModule module;

  private final a_2<List<Category>> subcategoriesProvider;

  public SubcategoryListModule_ProvidesSubcategoriesMenuModelFactory(
      SubcategoryListModule module, a_2<List<Category>> subcategoriesProvider) {
    this.module = module;
    this.subcategoriesProvider = subcategoriesProvider;
  }

  /**
   * Resolves the list first, so a fragment without arguments fails before any model is built.
   */
  @Override
  public SubcategoriesMenuModel get() {
    return providesSubcategoriesMenuModel(module, subcategoriesProvider.get());
  }

  public static SubcategoryListModule_ProvidesSubcategoriesMenuModelFactory create(
      SubcategoryListModule module, a_2<List<Category>> subcategoriesProvider) {
    return new SubcategoryListModule_ProvidesSubcategoriesMenuModelFactory(module, subcategoriesProvider);
  }

  /**
   * The static form takes the list directly, so the model can be built from any given list.
   */
  public static SubcategoriesMenuModel providesSubcategoriesMenuModel(
      SubcategoryListModule instance, List<Category> subcategories) {
    return e_2.e(instance.providesSubcategoriesMenuModel(subcategories));
  }
}
