package com.ralnodor.whatsapp.stickers.screens.subcategories.di;

import bf.a_2;

import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuModel;
import com.ralnodor.whatsapp.stickers.screens.subcategories.mvp.SubcategoriesMenuPresenter;

import ge.c_2;
import ge.e_2;

/**
 * Builds the presenter from the menu model.
 */
public final class SubcategoryListModule_ProvidesSubcategoriesMenuPresenterFactory implements c_2<SubcategoriesMenuPresenter> {
  private final SubcategoryListModule module;

  private final a_2<SubcategoriesMenuModel> modelProvider;

  public SubcategoryListModule_ProvidesSubcategoriesMenuPresenterFactory(
      SubcategoryListModule module, a_2<SubcategoriesMenuModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  /**
   * Resolves the model, and through it the list, before the presenter is constructed.
   */
  @Override
  public SubcategoriesMenuPresenter get() {
    return providesSubcategoriesMenuPresenter(module, modelProvider.get());
  }

  public static SubcategoryListModule_ProvidesSubcategoriesMenuPresenterFactory create(
      SubcategoryListModule module, a_2<SubcategoriesMenuModel> modelProvider) {
    return new SubcategoryListModule_ProvidesSubcategoriesMenuPresenterFactory(module, modelProvider);
  }

  /**
   * The static form takes the module and model directly, without a factory instance.
   */
  public static SubcategoriesMenuPresenter providesSubcategoriesMenuPresenter(
      SubcategoryListModule instance, SubcategoriesMenuModel model) {
    return e_2.e(instance.providesSubcategoriesMenuPresenter(model));
  }
}
