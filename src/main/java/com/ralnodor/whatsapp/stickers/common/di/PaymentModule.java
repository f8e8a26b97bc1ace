/*
 * Supplies payment objects to the graph through static @Provides methods, so the component never
 * needs a PaymentModule instance. The DAO binding is unscoped and is rebuilt on each request. The
 * service and the log helper are @ApplicationScope.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.net.ActivityApiDAO;
import com.ralnodor.whatsapp.stickers.net.AdminApi;
import com.ralnodor.whatsapp.stickers.net.models.payment.PaymentDAO;
import com.ralnodor.whatsapp.stickers.net.models.payment.PaymentDAOImpl;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.payment.PaymentService;
import com.ralnodor.whatsapp.stickers.services.payment.PaymentServiceImpl;
import com.ralnodor.whatsapp.stickers.services.payment.helpers.LogHelper;
import com.ralnodor.whatsapp.stickers.services.payment.helpers.LogHelperImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class PaymentModule {

    /**
     * Unscoped, so every consumer of PaymentDAO gets its own PaymentDAOImpl.
     */
    @Provides
    static PaymentDAO providesActivityDAO(AdminApi adminApi, NetworkService networkService){
        return new PaymentDAOImpl(adminApi, networkService);
    }

    @ApplicationScope
    @Provides
    static PaymentService providesPaymentService(){ return new PaymentServiceImpl(); }

    @ApplicationScope
    @Provides
    static LogHelper providesLogHelper(ActivityApiDAO activityDAO){
        return new LogHelperImpl(activityDAO);
    }
}
