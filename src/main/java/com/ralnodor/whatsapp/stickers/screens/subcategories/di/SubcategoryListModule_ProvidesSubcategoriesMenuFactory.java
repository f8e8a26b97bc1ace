package com.ralnodor.whatsapp.stickers.screens.subcategories.di;

import bf.a_2;

import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment;

import ge.c_2;
import ge.e_2;

import java.util.List;

import app.model.Category;

/**
 * Supplies the category list read from the fragment's arguments.
 */
public final class SubcategoryListModule_ProvidesSubcategoriesMenuFactory implements c_2<List<Category>> {
  private final SubcategoryListModule module;

  private final a_2<SubcategoryListFragment> fragmentProvider;

  public SubcategoryListModule_ProvidesSubcategoriesMenuFactory(SubcategoryListModule module,
      a_2<SubcategoryListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Reads the fragment on each call, so the list comes from its current arguments.
   */
  @Override
  public List<Category> get() {
    return providesSubcategoriesMenu(module, fragmentProvider.get());
  }

  public static SubcategoryListModule_ProvidesSubcategoriesMenuFactory create(
      SubcategoryListModule module, a_2<SubcategoryListFragment> fragmentProvider) {
    return new SubcategoryListModule_ProvidesSubcategoriesMenuFactory(module, fragmentProvider);
  }

  /**
   * Static entry point; it throws if the fragment has no arguments.
   */
  public static List<Category> providesSubcategoriesMenu(SubcategoryListModule instance,
      SubcategoryListFragment fragment) {
    return e_2.e(instance.providesSubcategoriesMenu(fragment));
  }
}
