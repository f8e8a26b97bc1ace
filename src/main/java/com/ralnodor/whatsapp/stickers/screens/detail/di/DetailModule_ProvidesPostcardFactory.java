/*
 * Supplies a Postcard to Dagger by passing the DetailFragment from its provider to
 * DetailModule.providesPostcard; get() goes through provideInstance and the static proxy, which
 * rejects a null postcard.
 */
package com.ralnodor.whatsapp.stickers.screens.detail.di;

import app.model.Postcard;
import com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailModule_ProvidesPostcardFactory implements Factory<Postcard> {
  private final DetailModule module;

  private final Provider<DetailFragment> fragmentProvider;

  public DetailModule_ProvidesPostcardFactory(DetailModule module,
      Provider<DetailFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Postcard get() {
    return provideInstance(module, fragmentProvider);
  }

  public static Postcard provideInstance(DetailModule module,
      Provider<DetailFragment> fragmentProvider) {
    // The fragment is resolved on each call, so providesPostcard runs again every time get() runs.
    return proxyProvidesPostcard(module, fragmentProvider.get());
  }

  public static DetailModule_ProvidesPostcardFactory create(DetailModule module,
      Provider<DetailFragment> fragmentProvider) {
    return new DetailModule_ProvidesPostcardFactory(module, fragmentProvider);
  }

  public static Postcard proxyProvidesPostcard(DetailModule instance, DetailFragment fragment) {
    // A null postcard from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPostcard(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
