package com.ralnodor.whatsapp.stickers.screens.stickerspack.di;

import com.ralnodor.whatsapp.stickers.screens.stickerspack.mvp.StickersPackModel;

import ge.c_2;
import ge.e_2;

/**
 * Depends only on the module. Because the module method constructs a new StickersPackModel, every
 * get() returns a different model.
 */
public final class StickersPackModule_ProvidesStickersPackModelFactory
    implements c_2<StickersPackModel> {
  private final StickersPackModule module;

  public StickersPackModule_ProvidesStickersPackModelFactory(StickersPackModule module) {
    this.module = module;
  }

  public static StickersPackModule_ProvidesStickersPackModelFactory create(StickersPackModule module) {
    return new StickersPackModule_ProvidesStickersPackModelFactory(module);
  }

  public static StickersPackModel providesStickersPackModel(StickersPackModule instance) {
    return e_2.e(instance.providesStickersPackModel());
  }

  @Override
  public StickersPackModel get() {
    return providesStickersPackModel(module);
  }
}
