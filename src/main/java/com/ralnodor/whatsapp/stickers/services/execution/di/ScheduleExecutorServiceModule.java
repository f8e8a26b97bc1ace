/*
 * Supplies the throttle with a fixed 300 ms delay; each call creates a new instance with its own
 * single-thread pool.
 */
package com.ralnodor.whatsapp.stickers.services.execution.di;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorServiceImpl;

public class ScheduleExecutorServiceModule {

    private static final int MILLISECONDS_DELAY = 300;

    @ApplicationScope
    static ScheduleExecutorService providesScheduleExecutor() {
        return new ScheduleExecutorServiceImpl(MILLISECONDS_DELAY);
    }
}
