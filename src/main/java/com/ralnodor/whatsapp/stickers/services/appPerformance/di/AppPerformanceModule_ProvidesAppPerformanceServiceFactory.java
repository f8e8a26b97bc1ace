/*
 * Builds the performance service on demand. The three providers are stored at construction, and
 * each get() resolves the helper, the Context and the DAO from them in that order. It then hands
 * them to the static method, which calls the module and rejects a null result.
 */
package com.ralnodor.whatsapp.stickers.services.appPerformance.di;

import android.content.Context;

import javax.inject.Provider;

import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.helpers.AppTraceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.ralnodor.whatsapp.stickers.persistence.repositories.ActivityLogDAO;

public final class AppPerformanceModule_ProvidesAppPerformanceServiceFactory implements Factory<AppPerformanceService> {
    /**
     * The providers are kept rather than resolved up front, so dependencies are fetched only when
     * a service is requested.
     */
    private final Provider<AppTraceHelper> traceHelperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ActivityLogDAO> daoProvider;

    public AppPerformanceModule_ProvidesAppPerformanceServiceFactory(Provider<AppTraceHelper> traceHelperProvider, Provider<Context> contextProvider, Provider<ActivityLogDAO> daoProvider) {
        this.traceHelperProvider = traceHelperProvider;
        this.contextProvider = contextProvider;
        this.daoProvider = daoProvider;
    }

    @Override
    public AppPerformanceService get() {
        // The providers are queried on every call, so a provider that returns new objects gives a
        // service built from fresh dependencies each time.
        return providesAppPerformanceService(this.traceHelperProvider.get(), this.contextProvider.get(), this.daoProvider.get());
    }

    /**
     * Unlike a no-argument factory, this returns a new factory on every call, because each factory
     * holds its own providers.
     */
    public static AppPerformanceModule_ProvidesAppPerformanceServiceFactory create(Provider<AppTraceHelper> traceHelperProvider, Provider<Context> contextProvider, Provider<ActivityLogDAO> daoProvider) {
        return new AppPerformanceModule_ProvidesAppPerformanceServiceFactory(traceHelperProvider, contextProvider, daoProvider);
    }

    /**
     * Static entry point that builds the service from ready dependencies without providers; the
     * module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static AppPerformanceService providesAppPerformanceService(AppTraceHelper traceHelper, Context context, ActivityLogDAO dao) {
        return Preconditions.checkNotNullFromProvides(AppPerformanceModule.providesAppPerformanceService(traceHelper, context, dao));
    }
}
