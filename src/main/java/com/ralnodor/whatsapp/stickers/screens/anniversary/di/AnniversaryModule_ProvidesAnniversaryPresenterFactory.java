/*
 * A Dagger factory for the anniversary presenter. get() resolves the model from its provider and
 * passes it to the module's provider method. The static proxy performs that call and enforces a
 * non-null return.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.anniversary.mvp.AnniversaryModel;
import com.ralnodor.whatsapp.stickers.screens.anniversary.mvp.AnniversaryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnniversaryModule_ProvidesAnniversaryPresenterFactory implements
		Factory<AnniversaryPresenter> {
  private final AnniversaryModule module;

  private final Provider<AnniversaryModel> modelProvider;

  public AnniversaryModule_ProvidesAnniversaryPresenterFactory(AnniversaryModule module,
			Provider<AnniversaryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AnniversaryPresenter get() {
    // The model is fetched through its provider at each call, so a scoped model binding gives
    // every presenter built here the same instance.
    return providesAnniversaryPresenter(module, modelProvider.get());
  }

  public static AnniversaryModule_ProvidesAnniversaryPresenterFactory create(AnniversaryModule module,
			Provider<AnniversaryModel> modelProvider) {
    return new AnniversaryModule_ProvidesAnniversaryPresenterFactory(module, modelProvider);
  }

  /**
   * Proxies {@link AnniversaryModule#providesAnniversaryPresenter(AnniversaryModel)}.
   */
  public static AnniversaryPresenter providesAnniversaryPresenter(AnniversaryModule instance,
			AnniversaryModel model) {
    // Throws a NullPointerException rather than returning null if the module method yields no
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.providesAnniversaryPresenter(model));
  }
}
