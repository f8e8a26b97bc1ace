/*
 * Provider for the categories adapter that delegates to CategoriesModule. Each get() fetches the
 * fragment from callbackProvider and calls the module method again; no caching happens in this
 * class.
 */
package com.ralnodor.whatsapp.stickers.screens.categories.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesAdapter;
import com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesModule_ProvidesCategoriesAdapterFactory implements Factory<CategoriesAdapter> {
  private final CategoriesModule module;

  /**
   * Read in get(), not in the constructor.
   */
  private final Provider<CategoriesMenuFragment> callbackProvider;

  public CategoriesModule_ProvidesCategoriesAdapterFactory(CategoriesModule module,
      Provider<CategoriesMenuFragment> callbackProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
  }

  public static CategoriesModule_ProvidesCategoriesAdapterFactory create(CategoriesModule module,
      Provider<CategoriesMenuFragment> callbackProvider) {
    return new CategoriesModule_ProvidesCategoriesAdapterFactory(module, callbackProvider);
  }

  /**
   * Static path for callers that already hold the module and the fragment.
   * checkNotNullFromProvides throws instead of returning null if the module method yields null.
   */
  public static CategoriesAdapter providesCategoriesAdapter(CategoriesModule instance,
      CategoriesMenuFragment callback) {
    return Preconditions.checkNotNullFromProvides(instance.providesCategoriesAdapter(callback));
  }

  @Override
  public CategoriesAdapter get() {
    return providesCategoriesAdapter(module, callbackProvider.get());
  }
}
