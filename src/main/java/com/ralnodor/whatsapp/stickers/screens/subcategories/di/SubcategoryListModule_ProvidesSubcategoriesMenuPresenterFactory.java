/*
 * Supplies the subcategory presenter by fetching a model from its provider and passing it to the
 * module, which builds a new presenter around it. Whether repeated get() calls share one model
 * depends on the provider given to the constructor.
 */
package com.ralnodor.whatsapp.stickers.screens.subcategories.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuModel;
import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubcategoryListModule_ProvidesSubcategoriesMenuPresenterFactory implements Factory<SubcategoriesMenuPresenter> {
  private final SubcategoryListModule module;

  private final Provider<SubcategoriesMenuModel> modelProvider;

  public SubcategoryListModule_ProvidesSubcategoriesMenuPresenterFactory(
      SubcategoryListModule module, Provider<SubcategoriesMenuModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SubcategoriesMenuPresenter get() {
    return providesSubcategoriesMenuPresenter(module, modelProvider.get());
  }

  public static SubcategoryListModule_ProvidesSubcategoriesMenuPresenterFactory create(
      SubcategoryListModule module, Provider<SubcategoriesMenuModel> modelProvider) {
    return new SubcategoryListModule_ProvidesSubcategoriesMenuPresenterFactory(module, modelProvider);
  }

  public static SubcategoriesMenuPresenter providesSubcategoriesMenuPresenter(
      SubcategoryListModule instance, SubcategoriesMenuModel model) {
    // Throws a NullPointerException if the module ever returns a null presenter, so the injector
    // never stores null in the fragment's field.
    return Preconditions.checkNotNullFromProvides(instance.providesSubcategoriesMenuPresenter(model));
  }
}
