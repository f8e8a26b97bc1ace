/*
 * Dagger Factory for StickersPackModel that, on each get, forwards to the module's no-argument
 * method and applies a null check.
 */
package com.ralnodor.whatsapp.stickers.screens.stickerspack.di;

import com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp.StickersPackModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StickersPackModule_ProvidesStickersPackModelFactory
    implements Factory<StickersPackModel> {
  private final StickersPackModule module;

  public StickersPackModule_ProvidesStickersPackModelFactory(StickersPackModule module) {
    this.module = module;
  }

  public static StickersPackModule_ProvidesStickersPackModelFactory create(StickersPackModule module) {
    return new StickersPackModule_ProvidesStickersPackModelFactory(module);
  }

  public static StickersPackModel providesStickersPackModel(StickersPackModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStickersPackModel());
  }

  /**
   * Returns a new model on each call, because the module constructs one every time and this
   * factory stores nothing.
   */
  @Override
  public StickersPackModel get() {
    return providesStickersPackModel(module);
  }
}
