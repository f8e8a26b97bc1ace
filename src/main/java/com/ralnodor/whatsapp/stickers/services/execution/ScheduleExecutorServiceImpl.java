/*
 * Throttles callers: waitForExecutor returns true only when no earlier no-op task is still queued
 * in a one-thread scheduled pool, and it then queues a new one.
 */
package com.ralnodor.whatsapp.stickers.services.execution;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ScheduleExecutorServiceImpl implements ScheduleExecutorService {
    private final int millisecondsDelay;
    private final ScheduledThreadPoolExecutor executorService;

    public ScheduleExecutorServiceImpl(int millisecondsDelay) {
        this.millisecondsDelay = millisecondsDelay;
        this.executorService = new ScheduledThreadPoolExecutor(1);
    }

    @Override
    public boolean waitForExecutor() {
        // With the 300 ms delay, a call at 0 ms returns true and a call at 100 ms returns false.
        // After the task runs at 300 ms, the next call returns true.
        if (executorService.getQueue().isEmpty()) {
            // no-op task that keeps the queue occupied for the delay
            executorService.schedule(() -> {

            }, millisecondsDelay, TimeUnit.MILLISECONDS);

            return true;
        } else {
            return false;
        }
    }
}
