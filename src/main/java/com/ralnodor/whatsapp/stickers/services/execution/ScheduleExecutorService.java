package com.ralnodor.whatsapp.stickers.services.execution;

/**
 * Works as a throttle: at most one true result per delay window.
 */
public interface ScheduleExecutorService {
    /**
     * Schedules an empty delayed task if no task is currently pending.
     *
     * @return true if the task was scheduled, false if a previous one is still pending
     */
    boolean waitForExecutor();
}
