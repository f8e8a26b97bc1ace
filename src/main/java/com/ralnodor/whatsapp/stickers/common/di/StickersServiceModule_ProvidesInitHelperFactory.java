/*
 * Provides InitPaymentHelper by calling the module's no-argument instance method, so the factory
 * depends only on the StickersServiceModule it was created with. Each get() calls that method
 * again, and the null check turns a null result into a NullPointerException.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.stickers.helpers.InitPaymentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickersServiceModule_ProvidesInitHelperFactory implements Factory<InitPaymentHelper> {
  private final StickersServiceModule module;

  public StickersServiceModule_ProvidesInitHelperFactory(StickersServiceModule module) {
    this.module = module;
  }

  @Override
  public InitPaymentHelper get() {
    return provideInstance(module);
  }

  public static StickersServiceModule_ProvidesInitHelperFactory create(StickersServiceModule module) {
    return new StickersServiceModule_ProvidesInitHelperFactory(module);
  }

  public static InitPaymentHelper provideInstance(StickersServiceModule module) {
    // No other binding is resolved here, so the outcome rests entirely on the module method.
    return proxyProvidesInitHelper(module);
  }

  /** Proxies {@link StickersServiceModule#providesInitHelper()}. */
  public static InitPaymentHelper proxyProvidesInitHelper(StickersServiceModule instance) {
    return Preconditions.checkNotNull(
        instance.providesInitHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
