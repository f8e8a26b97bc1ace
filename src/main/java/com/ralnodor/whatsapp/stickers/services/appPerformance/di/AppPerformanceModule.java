/*
 * Builds the two app-performance objects. providesAppTraceHelper needs no inputs and returns a new
 * name-to-trace helper. providesAppPerformanceService passes that helper, an Android Context and
 * the activity-log DAO into the service implementation.
 */
package com.ralnodor.whatsapp.stickers.services.appPerformance.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceService;
import com.ralnodor.whatsapp.stickers.services.appPerformance.AppPerformanceServiceImpl;
import com.ralnodor.whatsapp.stickers.services.appPerformance.helpers.AppTraceHelper;
import com.ralnodor.whatsapp.stickers.services.appPerformance.helpers.AppTraceHelperImpl;

import com.ralnodor.whatsapp.stickers.persistence.repositories.ActivityLogDAO;

public class AppPerformanceModule {
    @ApplicationScope
    static AppTraceHelper providesAppTraceHelper() {
        return new AppTraceHelperImpl();
    }

    /**
     * Each call returns a new service; any sharing of one instance comes from the ApplicationScope
     * annotation and whatever builds objects from this module.
     */
    @ApplicationScope
    static AppPerformanceService providesAppPerformanceService(AppTraceHelper helper, Context context, ActivityLogDAO dao) {
        return new AppPerformanceServiceImpl(helper, context, dao);
    }
}
