/*
 * Returns the admin URL on each get() by asking the module, which reads ApiConfigs; a null URL
 * throws NullPointerException.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetModule_ProvidesAdminUrlFactory implements Factory<String> {
  private final NetModule module;

  public NetModule_ProvidesAdminUrlFactory(NetModule module) {
    this.module = module;
  }

  public static NetModule_ProvidesAdminUrlFactory create(NetModule module) {
    return new NetModule_ProvidesAdminUrlFactory(module);
  }

  public static String providesAdminUrl(NetModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAdminUrl());
  }

  @Override
  public String get() {
    return providesAdminUrl(module);
  }
}
