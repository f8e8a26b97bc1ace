/*
 * Factory that builds a RulesPresenter on each get() by taking a model from its provider and
 * passing it to the module's provider method. The factory caches nothing, so each get() call
 * produces a new presenter. The static helper does the same work for a caller that already holds a
 * model.
 */
package com.ralnodor.whatsapp.stickers.screens.rules.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.rules.mvp.RulesModel;
import com.ralnodor.whatsapp.stickers.screens.rules.mvp.RulesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RulesModule_ProvideRulesPresenterFactory implements Factory<RulesPresenter> {
  private final RulesModule module;

  private final Provider<RulesModel> modelProvider;

  public RulesModule_ProvideRulesPresenterFactory(RulesModule module, Provider<RulesModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RulesPresenter get() {
    // The model is taken from its provider at call time, not in the constructor, so the dependency
    // is resolved only when a presenter is requested.
    return provideRulesPresenter(module, modelProvider.get());
  }

  public static RulesModule_ProvideRulesPresenterFactory create(RulesModule module,
      Provider<RulesModel> modelProvider) {
    return new RulesModule_ProvideRulesPresenterFactory(module, modelProvider);
  }

  public static RulesPresenter provideRulesPresenter(RulesModule instance, RulesModel model) {
    // If the module method returns null, this throws an exception instead of passing null to the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideRulesPresenter(model));
  }
}
