package com.ralnodor.whatsapp.stickers.screens.subcategories.di;

import bf.a_2;

import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment;

import ge.c_2;
import ge.e_2;

/**
 * Supplies the icon string from the fragment's arguments.
 */
public final class SubcategoryListModule_ProvidesSubcategoryIconFactory implements c_2<String> {
  private final SubcategoryListModule module;

  private final a_2<SubcategoryListFragment> fragmentProvider;

  public SubcategoryListModule_ProvidesSubcategoryIconFactory(SubcategoryListModule module,
      a_2<SubcategoryListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Reads the fragment's arguments on each call.
   */
  @Override
  public String get() {
    return providesSubcategoryIcon(module, fragmentProvider.get());
  }

  public static SubcategoryListModule_ProvidesSubcategoryIconFactory create(
      SubcategoryListModule module, a_2<SubcategoryListFragment> fragmentProvider) {
    return new SubcategoryListModule_ProvidesSubcategoryIconFactory(module, fragmentProvider);
  }

  /**
   * Returns an empty string when the arguments or the icon key are missing.
   */
  public static String providesSubcategoryIcon(SubcategoryListModule instance,
      SubcategoryListFragment fragment) {
    return e_2.e(instance.providesSubcategoryIcon(fragment));
  }
}
