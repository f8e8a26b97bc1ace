/*
 * Supplies the subcategory adapter to Dagger by calling the module's adapter method with the
 * fragment taken from its provider. get() asks the provider again on each call. The static method
 * lets other code build an adapter from a module and a fragment without creating a factory object
 * first.
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubcategoryListModule_ProvidesCategoriesAdapterFactory implements Factory<SubcategoriesAdapter> {
  private final SubcategoryListModule module;

  private final Provider<SubcategoryListFragment> callbackProvider;

  public SubcategoryListModule_ProvidesCategoriesAdapterFactory(SubcategoryListModule module,
      Provider<SubcategoryListFragment> callbackProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public SubcategoriesAdapter get() {
    return providesCategoriesAdapter(module, callbackProvider.get());
  }

  public static SubcategoryListModule_ProvidesCategoriesAdapterFactory create(
      SubcategoryListModule module, Provider<SubcategoryListFragment> callbackProvider) {
    return new SubcategoryListModule_ProvidesCategoriesAdapterFactory(module, callbackProvider);
  }

  public static SubcategoriesAdapter providesCategoriesAdapter(SubcategoryListModule instance,
      SubcategoryListFragment callback) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.providesCategoriesAdapter(callback));
  }
}
