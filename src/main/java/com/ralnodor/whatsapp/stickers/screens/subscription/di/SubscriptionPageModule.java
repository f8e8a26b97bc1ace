/*
 * Dagger module supplying the subscription screen's presenter and list adapter, each scoped so
 * that one instance is shared for the life of the component carrying SubscriptionFragmentScope.
 * Their inputs (the DAO, context, dialog, subscription and activity log services) come from
 * elsewhere in the graph, and the generated factories call these methods to build them.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription.di;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionDAO;
import com.ralnodor.whatsapp.stickers.screens.subscription.SubscriptionDialog;
import com.ralnodor.whatsapp.stickers.screens.subscription.SubscriptionsAdapter;
import com.ralnodor.whatsapp.stickers.screens.subscription.mvp.SubscriptionPresenter;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.subscription.SubscriptionService;

import dagger.Module;
import dagger.Provides;

@Module
public class SubscriptionPageModule {

    @SubscriptionFragmentScope
    @Provides
    SubscriptionPresenter providesPaymentPresenter(SubscriptionDAO paymentDAO) {
        return new SubscriptionPresenter(  paymentDAO  );
    }

    @SubscriptionFragmentScope
    @Provides
    SubscriptionsAdapter providesSubscriptionsAdapter(
            Context context, SubscriptionDialog callback, SubscriptionService subscriptionService, ActivityLogService logService ) {
        return new SubscriptionsAdapter(context, callback, subscriptionService, logService);
    }

}
