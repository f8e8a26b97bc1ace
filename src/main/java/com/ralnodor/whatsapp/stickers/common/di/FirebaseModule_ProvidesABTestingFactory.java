/*
 * Gives the graph a RemoteConfigService by calling providesABTesting on the FirebaseModule
 * instance it was built with; unlike the AdModule factories it needs a module object and resolves
 * no providers.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvidesABTestingFactory implements Factory<RemoteConfigService> {
  private final FirebaseModule module;

  public FirebaseModule_ProvidesABTestingFactory(FirebaseModule module) {
    this.module = module;
  }

  public static FirebaseModule_ProvidesABTestingFactory create(FirebaseModule module) {
    return new FirebaseModule_ProvidesABTestingFactory(module);
  }

  public static RemoteConfigService provideInstance(FirebaseModule module) {
    return proxyProvidesABTesting(module);
  }

  public static RemoteConfigService proxyProvidesABTesting(FirebaseModule instance) {
    // A null from providesABTesting fails here with this message instead of being injected.
    return Preconditions.checkNotNull(instance.providesABTesting(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteConfigService get() {
    return provideInstance(module);
  }
}
