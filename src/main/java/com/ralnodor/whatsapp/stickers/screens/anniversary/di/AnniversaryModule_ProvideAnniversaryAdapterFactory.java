/*
 * A Dagger factory for the anniversary adapter. Each get() pulls the fragment from its provider
 * and passes it to the module method. The static proxy performs the module call and rejects a null
 * result.
 */
package com.ralnodor.whatsapp.stickers.screens.anniversary.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.anniversary.AnniversaryAdapter;
import com.ralnodor.whatsapp.stickers.screens.anniversary.AnniversaryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnniversaryModule_ProvideAnniversaryAdapterFactory implements
		Factory<AnniversaryAdapter> {
  private final AnniversaryModule module;

  private final Provider<AnniversaryFragment> callbackProvider;

  public AnniversaryModule_ProvideAnniversaryAdapterFactory(AnniversaryModule module,
			Provider<AnniversaryFragment> callbackProvider) {
    this.module = module;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public AnniversaryAdapter get() {
    // The fragment is resolved from the provider on every call, so any caching comes from the
    // component's scoping, not from this factory.
    return provideAnniversaryAdapter(module, callbackProvider.get());
  }

  public static AnniversaryModule_ProvideAnniversaryAdapterFactory create(AnniversaryModule module,
			Provider<AnniversaryFragment> callbackProvider) {
    return new AnniversaryModule_ProvideAnniversaryAdapterFactory(module, callbackProvider);
  }

  /** Proxies {@link AnniversaryModule#provideAnniversaryAdapter(AnniversaryFragment)}. */
  public static AnniversaryAdapter provideAnniversaryAdapter(AnniversaryModule instance,
			AnniversaryFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null adapter never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAnniversaryAdapter(fragment));
  }
}
