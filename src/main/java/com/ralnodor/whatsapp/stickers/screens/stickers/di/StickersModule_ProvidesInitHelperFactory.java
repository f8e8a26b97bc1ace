/*
 * Supplies InitPaymentHelper objects by calling StickersModule.providesInitHelper on every get();
 * it takes no dependencies, so the module alone decides whether a fresh or shared helper comes
 * back.
 */
package com.ralnodor.whatsapp.stickers.screens.stickers.di;

import com.ralnodor.whatsapp.stickers.services.stickers.helpers.InitPaymentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickersModule_ProvidesInitHelperFactory implements Factory<InitPaymentHelper> {
  private final StickersModule module;

  public StickersModule_ProvidesInitHelperFactory(StickersModule module) {
    this.module = module;
  }

  @Override
  public InitPaymentHelper get() {
    return provideInstance(module);
  }

  public static InitPaymentHelper provideInstance(StickersModule module) {
    return proxyProvidesInitHelper(module);
  }

  public static StickersModule_ProvidesInitHelperFactory create(StickersModule module) {
    return new StickersModule_ProvidesInitHelperFactory(module);
  }

  public static InitPaymentHelper proxyProvidesInitHelper(StickersModule instance) {
    // A null from providesInitHelper fails here with a NullPointerException instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(instance.providesInitHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
