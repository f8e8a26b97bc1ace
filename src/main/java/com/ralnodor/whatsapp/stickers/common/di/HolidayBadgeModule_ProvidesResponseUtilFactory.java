/*
 * Adapts HolidayBadgeModule.providesResponseUtil to a Provider: get() delegates through
 * provideInstance to proxyProvidesResponseUtil, which calls the module and rejects a null result.
 * The module passed at creation is kept and reused on every call.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.util.ResponseUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HolidayBadgeModule_ProvidesResponseUtilFactory implements Factory<ResponseUtil> {
  private final HolidayBadgeModule module;

  public HolidayBadgeModule_ProvidesResponseUtilFactory(HolidayBadgeModule module) {
    this.module = module;
  }

  @Override
  public ResponseUtil get() {
    return provideInstance(module);
  }

  public static ResponseUtil provideInstance(HolidayBadgeModule module) {
    return proxyProvidesResponseUtil(module);
  }

  public static HolidayBadgeModule_ProvidesResponseUtilFactory create(HolidayBadgeModule module) {
    return new HolidayBadgeModule_ProvidesResponseUtilFactory(module);
  }

  public static ResponseUtil proxyProvidesResponseUtil(HolidayBadgeModule instance) {
    // A null from the module becomes a NullPointerException carrying this message rather than a
    // null injection.
    return Preconditions.checkNotNull(instance.providesResponseUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
