package com.ralnodor.whatsapp.stickers.screens.subcategories.di;

import bf.a_2;

import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment;

import ge.c_2;
import ge.e_2;

/**
 * Creates the subcategory adapter, with the fragment passed in as its callback.
 */
public final class SubcategoryListModule_ProvidesCategoriesAdapterFactory implements c_2<SubcategoriesAdapter> {
  private final SubcategoryListModule module;

  private final a_2<SubcategoryListFragment> callbackProvider;

  public SubcategoryListModule_ProvidesCategoriesAdapterFactory(SubcategoryListModule module,
      a_2<SubcategoryListFragment> callbackProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
  }

  /**
   * Resolves the fragment on each call and delegates to the static method.
   */
  @Override
  public SubcategoriesAdapter get() {
    return providesCategoriesAdapter(module, callbackProvider.get());
  }

  public static SubcategoryListModule_ProvidesCategoriesAdapterFactory create(
      SubcategoryListModule module, a_2<SubcategoryListFragment> callbackProvider) {
    return new SubcategoryListModule_ProvidesCategoriesAdapterFactory(module, callbackProvider);
  }

  /**
   * The static form lets callers pass the module and fragment directly, without a factory
   * instance.
   */
  public static SubcategoriesAdapter providesCategoriesAdapter(SubcategoryListModule instance,
      SubcategoryListFragment callback) {
    return e_2.e(instance.providesCategoriesAdapter(callback));
  }
}
