/*
 * Wires the subscription layer. The application-scoped SubscriptionService is assembled from
 * payment, logging, network, DAO and activity-log collaborators. Two application-scoped helpers
 * are also built, one reading remote config and one with no inputs. Only the subscription DAO
 * comes from an instance method, and it is unscoped. The component therefore needs a
 * SubscriptionModule instance and hands out a fresh DAO per request.
 */
package com.ralnodor.whatsapp.stickers.common.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.common.di.scope.ApplicationScope;
import com.ralnodor.whatsapp.stickers.net.PostcardApi;
import com.ralnodor.whatsapp.stickers.net.models.payment.PaymentDAO;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionDAO;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionDAOImpl;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.firebase.RemoteConfigService;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.payment.PaymentService;
import com.ralnodor.whatsapp.stickers.services.payment.helpers.LogHelper;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionServiceImpl;
import com.ralnodor.whatsapp.stickers.services.subscription.helpers.GetVisibilityHelper;
import com.ralnodor.whatsapp.stickers.services.subscription.helpers.GetVisibilityHelperImpl;
import com.ralnodor.whatsapp.stickers.services.subscription.helpers.ToggleDisableAdsHelper;
import com.ralnodor.whatsapp.stickers.services.subscription.helpers.ToggleDisableAdsHelperImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class SubscriptionModule {
    @ApplicationScope
    @Provides
    static SubscriptionService providesSubscriptionService(Context context,
                                                           PaymentService paymentService,
                                                           LogHelper logHelper,
                                                           PaymentDAO paymentDAO,
                                                           SubscriptionDAO subscriptionDataAccessObject,
                                                           NetworkService networkService,
                                                           ActivityLogService activityLogService){
        // The constructor takes networkService before the subscription DAO, the reverse of this
        // method's parameter order. Follow the constructor, not the parameter list, when adding
        // arguments.
        return new SubscriptionServiceImpl(context, paymentService, logHelper, paymentDAO, networkService, subscriptionDataAccessObject, activityLogService);
    }

    /**
     * Unscoped: the shared SubscriptionService keeps the DAO it got at creation, while any other
     * consumer of SubscriptionDAO receives a new SubscriptionDAOImpl.
     */
    @Provides
    SubscriptionDAO providesSubscriptionDataAccessObject(PostcardApi api, NetworkService networkService){
        return new SubscriptionDAOImpl(api, networkService);
    }

    @ApplicationScope
    @Provides
    static GetVisibilityHelper providesGetVisibilityHelper(RemoteConfigService rcService){
        return new GetVisibilityHelperImpl(rcService);
    }

    @ApplicationScope
    @Provides
    static ToggleDisableAdsHelper providesToggleDisableAdsHelper(){
        return new ToggleDisableAdsHelperImpl();
    }
}
