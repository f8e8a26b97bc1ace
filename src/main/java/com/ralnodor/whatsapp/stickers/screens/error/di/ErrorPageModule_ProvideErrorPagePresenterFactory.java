/*
 * Dagger factory for the error page presenter: get() passes through provideInstance and the proxy
 * method to the module's provider method. It keeps no instance itself, so each get() builds a new
 * presenter, and any sharing comes from the scoped component that uses it.
 */
package com.ralnodor.whatsapp.stickers.screens.error.di;

import com.ralnodor.whatsapp.stickers.screens.error.mvp.ErrorPagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorPageModule_ProvideErrorPagePresenterFactory implements Factory<ErrorPagePresenter> {
  private final ErrorPageModule module;

  public ErrorPageModule_ProvideErrorPagePresenterFactory(ErrorPageModule module) {
    this.module = module;
  }

  @Override
  public ErrorPagePresenter get() {
    return provideInstance(module);
  }

  public static ErrorPagePresenter provideInstance(ErrorPageModule module) {
    return proxyProvideErrorPagePresenter(module);
  }

  public static ErrorPageModule_ProvideErrorPagePresenterFactory create(ErrorPageModule module) {
    return new ErrorPageModule_ProvideErrorPagePresenterFactory(module);
  }

  public static ErrorPagePresenter proxyProvideErrorPagePresenter(ErrorPageModule instance) {
    // checkNotNull throws with this message if the module ever returns null.
    return Preconditions.checkNotNull(instance.provideErrorPagePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
