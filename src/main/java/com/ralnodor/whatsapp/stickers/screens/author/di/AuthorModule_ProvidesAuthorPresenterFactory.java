/*
 * Factory that builds the author presenter by pulling the model and context from their providers
 * and passing them to the module's provider method. The static helpers let callers create the
 * factory, or build an instance, without holding a factory object.
 */
package com.ralnodor.whatsapp.stickers.screens.author.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.screens.author.mvp.AuthorModel;
import com.ralnodor.whatsapp.stickers.screens.author.mvp.AuthorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthorModule_ProvidesAuthorPresenterFactory implements Factory<AuthorPresenter> {
  private final AuthorModule module;

  private final Provider<AuthorModel> authorModelProvider;

  private final Provider<Context> mContextProvider;

  public AuthorModule_ProvidesAuthorPresenterFactory(
      AuthorModule module, Provider<AuthorModel> authorModelProvider, Provider<Context> mContextProvider) {
    this.module = module;
    this.authorModelProvider = authorModelProvider;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public AuthorPresenter get() {
    return provideInstance(module, authorModelProvider, mContextProvider);
  }

  public static AuthorPresenter provideInstance(
      AuthorModule module, Provider<AuthorModel> authorModelProvider, Provider<Context> mContextProvider) {
    // Each call pulls values from both providers again, and whether the same model comes back
    // depends on how that provider is bound.
    return proxyProvidesAuthorPresenter(module, authorModelProvider.get(), mContextProvider.get());
  }

  public static AuthorModule_ProvidesAuthorPresenterFactory create(
      AuthorModule module, Provider<AuthorModel> authorModelProvider, Provider<Context> mContextProvider) {
    return new AuthorModule_ProvidesAuthorPresenterFactory(module, authorModelProvider, mContextProvider);
  }

  public static AuthorPresenter proxyProvidesAuthorPresenter(
      AuthorModule instance, AuthorModel authorModel, Context mContext) {
    // A null from the module method throws a NullPointerException with this message instead of
    // entering the graph.
    return Preconditions.checkNotNull(
        instance.providesAuthorPresenter(authorModel, mContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
