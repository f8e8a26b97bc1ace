/*
 * Hands out ScheduleExecutorService objects by delegating to the module's static method, and
 * Preconditions.checkNotNullFromProvides rejects a null result.
 */
package com.ralnodor.whatsapp.stickers.services.execution.di;

import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleExecutorServiceModule_ProvidesScheduleExecutorFactory implements Factory<ScheduleExecutorService> {
    /**
     * The JVM initialises the holder on its first use in create(), which builds the factory once;
     * the factory holds no state, so one shared instance is enough.
     */
    private static final class InstanceHolder {
        private static final ScheduleExecutorServiceModule_ProvidesScheduleExecutorFactory INSTANCE = new ScheduleExecutorServiceModule_ProvidesScheduleExecutorFactory();

        static ScheduleExecutorServiceModule_ProvidesScheduleExecutorFactory getInstance() {
            return INSTANCE;
        }
    }

    @Override
    public ScheduleExecutorService get() {
        return providesScheduleExecutor();
    }

    public static ScheduleExecutorServiceModule_ProvidesScheduleExecutorFactory create() {
        return InstanceHolder.getInstance();
    }

    public static ScheduleExecutorService providesScheduleExecutor() {
        return Preconditions.checkNotNullFromProvides(ScheduleExecutorServiceModule.providesScheduleExecutor());
    }
}
