/*
 * Dagger factory for the activity log service. It holds one provider per dependency, and each
 * get() call takes a value from each provider and passes the four values to the module's static
 * provides method. The create method builds the factory, provideInstance resolves the providers,
 * and the proxy method calls the module and rejects a null result.
 */
package com.ralnodor.whatsapp.stickers.services.activitylog.config.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.net.ActivityApiDAO;
import com.ralnodor.whatsapp.stickers.persistence.repositories.ActivityLogDAO;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityLogModule_ProvidesActivityLogServiceFactory implements Factory<ActivityLogService> {
    private final Provider<ActivityLogDAO> daoProvider;

    private final Provider<ActivityApiDAO> apiDAOProvider;

    private final Provider<Context> mContextProvider;

    private final Provider<RemoteConfigService> frcServiceProvider;

    public ActivityLogModule_ProvidesActivityLogServiceFactory(Provider<ActivityLogDAO> daoProvider,
                                                               Provider<ActivityApiDAO> apiDAOProvider, Provider<Context> mContextProvider,
                                                               Provider<RemoteConfigService> frcServiceProvider) {
        this.daoProvider = daoProvider;
        this.apiDAOProvider = apiDAOProvider;
        this.mContextProvider = mContextProvider;
        this.frcServiceProvider = frcServiceProvider;
    }

    /**
     * Keeps no instance, so each call resolves all four providers again and asks the module for a
     * new service.
     */
    @Override
    public ActivityLogService get() {
        return provideInstance(daoProvider, apiDAOProvider, mContextProvider, frcServiceProvider);
    }

    /**
     * Static equivalent of the constructor; it keeps no state of its own.
     */
    public static ActivityLogModule_ProvidesActivityLogServiceFactory create(
            Provider<ActivityLogDAO> daoProvider, Provider<ActivityApiDAO> apiDAOProvider,
            Provider<Context> mContextProvider, Provider<RemoteConfigService> frcProvider) {
        return new ActivityLogModule_ProvidesActivityLogServiceFactory(daoProvider, apiDAOProvider, mContextProvider, frcProvider);
    }

    /**
     * Providers are resolved in constructor-argument order: repository, API, context, remote
     * config.
     */
    public static ActivityLogService provideInstance(Provider<ActivityLogDAO> daoProvider,
                                                     Provider<ActivityApiDAO> apiDAOProvider, Provider<Context> mContextProvider,
                                                     Provider<RemoteConfigService> frcServiceProvider) {
        return proxyProvidesActivityLogService(daoProvider.get(), apiDAOProvider.get(), mContextProvider.get(), frcServiceProvider.get());
    }

    public static ActivityLogService proxyProvidesActivityLogService(ActivityLogDAO daoRepository,
                                                                      ActivityApiDAO apiDAO, Context mContext, RemoteConfigService frcService) {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so callers never receive a null service.
        return Preconditions.checkNotNull(ActivityLogModule.providesActivityLogService(daoRepository, apiDAO, mContext, frcService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
