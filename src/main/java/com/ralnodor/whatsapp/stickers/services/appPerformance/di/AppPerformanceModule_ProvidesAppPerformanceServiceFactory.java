package com.ralnodor.whatsapp.stickers.services.appPerformance.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.helpers.AppTraceHelper;

import dagger.internal.Factory;
import ge.e_2;

import database.ActivityLogDao;

/**
 * Each get() resolves the helper, context and dao providers in that order, then builds a new
 * service; this class keeps no instance between calls.
 */
public final class AppPerformanceModule_ProvidesAppPerformanceServiceFactory implements Factory<AppPerformanceService> {
    private final Provider<AppTraceHelper> traceHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ActivityLogDao> daoProvider;

    public AppPerformanceModule_ProvidesAppPerformanceServiceFactory(Provider<AppTraceHelper> traceHelperProvider, Provider<Context> contextProvider, Provider<ActivityLogDao> daoProvider) {
        this.traceHelperProvider = traceHelperProvider;
        this.contextProvider = contextProvider;
        this.daoProvider = daoProvider;
    }

    @Override
    public AppPerformanceService get() {
        return providesAppPerformanceService(this.traceHelperProvider.get(), this.contextProvider.get(), this.daoProvider.get());
    }

    public static AppPerformanceModule_ProvidesAppPerformanceServiceFactory create(Provider<AppTraceHelper> traceHelperProvider, Provider<Context> contextProvider, Provider<ActivityLogDao> daoProvider) {
        return new AppPerformanceModule_ProvidesAppPerformanceServiceFactory(traceHelperProvider, contextProvider, daoProvider);
    }

    /**
     * Static entry point that builds the service from ready dependencies without providers; the
     * module's result is passed through e_2.e before it is returned.
     */
    public static AppPerformanceService providesAppPerformanceService(AppTraceHelper traceHelper, Context context, ActivityLogDao dao) {
        return e_2.e(AppPerformanceModule.providesAppPerformanceService(traceHelper, context, dao));
    }
}
