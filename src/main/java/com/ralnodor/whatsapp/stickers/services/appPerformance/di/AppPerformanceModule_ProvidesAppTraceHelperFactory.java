/*
 * Supplies the trace helper through one shared, stateless factory: create() returns a lazily built
 * single instance, and get() delegates to the module, rejecting a null result.
 */
package com.ralnodor.whatsapp.stickers.services.appPerformance.di;

import com.ralnodor.whatsapp.stickers.services.appPerformance.helpers.AppTraceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppPerformanceModule_ProvidesAppTraceHelperFactory implements Factory<AppTraceHelper> {

    /**
     * The JVM initialises this holder only on its first use inside create(), so INSTANCE is built
     * once, lazily and without explicit locking.
     */
    private static final class InstanceHolder {
        private static final AppPerformanceModule_ProvidesAppTraceHelperFactory INSTANCE = new AppPerformanceModule_ProvidesAppTraceHelperFactory();

        static AppPerformanceModule_ProvidesAppTraceHelperFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public AppTraceHelper get() {
        return providesAppTraceHelper();
    }

    public static AppPerformanceModule_ProvidesAppTraceHelperFactory create() {
        return InstanceHolder.getInstance();
    }

    public static AppTraceHelper providesAppTraceHelper() {
        return Preconditions.checkNotNullFromProvides(AppPerformanceModule.providesAppTraceHelper());
    }
}
