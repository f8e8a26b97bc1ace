/*
 * Supplies NameAdapter to Dagger. get() pulls a NameFragment from its provider and passes it as
 * the callback to NameModule.provideBdByNameAdapter. It goes through a static helper that rejects
 * a null result. Nothing is cached here, so each get() call builds a new adapter.
 */
package com.ralnodor.whatsapp.stickers.screens.names.di;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.screens.names.NameAdapter;
import com.ralnodor.whatsapp.stickers.screens.names.NameFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NameModule_ProvideBdByNameAdapterFactory implements Factory<NameAdapter> {
    private final NameModule module;

    private final Provider<NameFragment> callbackProvider;

    public NameModule_ProvideBdByNameAdapterFactory(
            NameModule module,
            Provider<NameFragment> callbackProvider) {
        this.module = module;
        this.callbackProvider = callbackProvider;
    }

    @Override
    public NameAdapter get() {
        return provideBdByNameAdapter(module, callbackProvider.get());
    }

    public static NameModule_ProvideBdByNameAdapterFactory create(
            NameModule module,
            Provider<NameFragment> callbackProvider) {
        return new NameModule_ProvideBdByNameAdapterFactory(module, callbackProvider);
    }

    /**
     * Used by get() and callable without an instance. Preconditions.checkNotNull throws
     * NullPointerException if the module method returns null.
     */
    public static NameAdapter provideBdByNameAdapter(NameModule instance, NameFragment callback) {
        return Preconditions.checkNotNull(instance.provideBdByNameAdapter(callback));
    }
}
