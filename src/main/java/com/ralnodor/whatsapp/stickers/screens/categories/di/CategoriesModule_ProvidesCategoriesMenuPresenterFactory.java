/*
 * Provider for the categories presenter that delegates to CategoriesModule. Each get() calls the
 * module method anew, and caching, if any, happens outside this class.
 */
package com.ralnodor.whatsapp.stickers.screens.categories.di;

import com.ralnodor.whatsapp.stickers.screens.categories.mvp.CategoriesMenuPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesModule_ProvidesCategoriesMenuPresenterFactory implements Factory<CategoriesMenuPresenter> {
  private final CategoriesModule module;

  public CategoriesModule_ProvidesCategoriesMenuPresenterFactory(CategoriesModule module) {
    this.module = module;
  }

  public static CategoriesModule_ProvidesCategoriesMenuPresenterFactory create(
      CategoriesModule module) {
    return new CategoriesModule_ProvidesCategoriesMenuPresenterFactory(module);
  }

  /**
   * Static path that needs only the module. A null result from the module method raises an
   * exception rather than being returned.
   */
  public static CategoriesMenuPresenter providesCategoriesMenuPresenter(CategoriesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCategoriesMenuPresenter());
  }

  @Override
  public CategoriesMenuPresenter get() {
    return providesCategoriesMenuPresenter(module);
  }
}
