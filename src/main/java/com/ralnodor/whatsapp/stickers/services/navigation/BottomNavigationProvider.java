/*
 * The constructor takes the five services and keeps each in a final field, so one provider holds
 * the same instances for its whole life; the references are stored as given, with no null checks.
 */
package com.ralnodor.whatsapp.stickers.services.navigation;

import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.ads.AdService;
import com.ralnodor.whatsapp.stickers.services.execution.ScheduleExecutorService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;

/**
 * Holds what the bottom navigation needs to handle a tap: ads, logging, the connection check,
 * remote config and the tap throttle.
 */
public class BottomNavigationProvider {

    private final AdService adService;
    private final ActivityLogService log;
    private final NetworkService networkService;
    private final RemoteConfigService remoteConfigService;
    private final ScheduleExecutorService executorService;

    /**
     * Callers must pass the services in this order: ads, log, network, remote config, executor.
     */
    public BottomNavigationProvider(AdService adService, ActivityLogService log, NetworkService networkService,
                                    RemoteConfigService remoteConfigService, ScheduleExecutorService executorService) {
        this.adService = adService;
        this.log = log;
        this.networkService = networkService;
        this.remoteConfigService = remoteConfigService;
        this.executorService = executorService;
    }
}
