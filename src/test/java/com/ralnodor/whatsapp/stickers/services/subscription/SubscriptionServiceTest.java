/*
 * Robolectric tests that launch MainActivity, build a SubscriptionService by calling the module
 * factory methods directly, and check the two subscription flags the app keeps:
 * SubsPreferenceUtil.isSubscribed() and the static SubscriptionConsts.SUBSCRIBED. Each test calls
 * init, in one case also subscribe, and waits with AppRun.settle before reading the flags. The SKU
 * links the SkuDetails put into SubscriptionConsts.SUBSCRIPTIONS_DETAILS and the purchase given to
 * BillingClient to the product passed to subscribe. Those maps, the test purchases and the stored
 * flag are static or persisted, so the teardown resets them after every test.
 */
package com.ralnodor.whatsapp.stickers.services.subscription;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.ralnodor.whatsapp.stickers.AppRun;
import com.ralnodor.whatsapp.stickers.common.constants.ApiConfigs;
import com.ralnodor.whatsapp.stickers.common.di.NetModule;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvideAdminUrlRetrofitFactory;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvideBaseUrlRetrofitFactory;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvidesActivityApiFactory;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvidesAdminApiFactory;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvidesAdminUrlFactory;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvidesApiFactory;
import com.ralnodor.whatsapp.stickers.common.di.NetModule_ProvidesNetworkHelperFactory;
import com.ralnodor.whatsapp.stickers.common.di.PaymentModule_ProvidesActivityDAOFactory;
import com.ralnodor.whatsapp.stickers.common.di.PaymentModule_ProvidesLogHelperFactory;
import com.ralnodor.whatsapp.stickers.common.di.PaymentModule_ProvidesPaymentServiceFactory;
import com.ralnodor.whatsapp.stickers.common.di.SubscriptionModule_ProvidesSubscriptionServiceFactory;
import com.ralnodor.whatsapp.stickers.net.ActivityApiDAOImpl;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionDAOImpl;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.subsstatus.SubsStatusDialog;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubsPreferenceUtil;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubscriptionConsts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The older version's own billing check (SubscriptionService over PaymentService and Play
 * Billing): unpaid by default, subscribed only by a purchase the store holds.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionServiceTest {

    /**
     * Must match the productId in both the SkuDetails JSON and the Purchase JSON and the SKU
     * passed to subscribe, so all three name the same product.
     */
    private static final String SKU = "vip_1_month";

    /**
     * Kept so the teardown can pause, stop and destroy the same activity the test used.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SubscriptionService service;

    @Before
    public void startAndBuildTheService() throws Exception {
        controller = AppRun.launch("stickers");
        activity = controller.get();
        // The service is built on the application context, while init and subscribe below are
        // given the activity itself.
        service = subscriptionService(activity.getApplicationContext());
    }

    @After
    public void backToUnpaid() {
        // Drops the purchases added with addTestPurchase so a later test does not find the store
        // purchase from aPurchaseInTheStoreSubscribes.
        BillingClient.clearTestData();
        // Static map that the first test fills; cleared so its entry for SKU does not carry into
        // other tests.
        SubscriptionConsts.SUBSCRIPTIONS_DETAILS.clear();
        // Writes false back to the stored flag while the activity still exists, which is why
        // destroy comes last.
        SubsPreferenceUtil.setSubscriptionFromBillingRes(activity, false);
        controller.pause().stop().destroy();
    }

    @Test
    public void unpaidStaysUnsubscribedEvenAfterACancelledPurchase() throws Exception {
        service.init(activity);
        // Nothing was added to the store, so after init both the stored preference and the static
        // flag must read false.
        AppRun.settle(300);
        // What the ad code reads: not subscribed, so ads stay on.
        assertFalse(SubsPreferenceUtil.isSubscribed());
        assertFalse(SubscriptionConsts.SUBSCRIBED);

        // price_amount_micros is millionths of the currency unit, so 99000000 means 99.00 RUB; the
        // entry lets subscribe find details for SKU.
        SubscriptionConsts.SUBSCRIPTIONS_DETAILS.put(SKU, new SkuDetails(
                "{\"productId\":\"" + SKU + "\",\"price_amount_micros\":99000000,\"price_currency_code\":\"RUB\"}"));
        // subscribe runs with no store purchase for SKU; the test expects neither flag to turn
        // true afterwards.
        service.subscribe(activity, SKU);
        AppRun.settle(300);
        assertFalse(SubsPreferenceUtil.isSubscribed());
        assertFalse(SubscriptionConsts.SUBSCRIBED);
        // No SubsStatusDialog may be attached under its tag after this subscribe.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(SubsStatusDialog.TAG));
    }

    @Test
    public void aPurchaseInTheStoreSubscribes() throws Exception {
        // Added before init so the purchase is already in the store when init runs; its productId
        // equals SKU and it is marked acknowledged.
        BillingClient.addTestPurchase(new Purchase(
                "{\"orderId\":\"GPA.1\",\"productId\":\"" + SKU + "\",\"purchaseToken\":\"token-1\",\"acknowledged\":true}", ""));
        service.init(activity);
        AppRun.settle(300);
        // Both flags turn true from that purchase alone, without any call to subscribe.
        assertTrue(SubsPreferenceUtil.isSubscribed());
        assertTrue(SubscriptionConsts.SUBSCRIBED);
    }

    /** The service as SubscriptionModule and PaymentModule build it, over the app's APIs. */
    private static SubscriptionService subscriptionService(Context context) {
        // One NetModule instance is passed to every provider call below.
        NetModule net = new NetModule();
        // One OkHttpClient backs both Retrofit instances.
        OkHttpClient client = new OkHttpClient();
        // Retrofit on the admin URL; it serves both the activity API behind the log helper and the
        // admin API behind the activity DAO.
        Retrofit admin = NetModule_ProvideAdminUrlRetrofitFactory.provideAdminUrlRetrofit(net, client,
                NetModule_ProvidesAdminUrlFactory.providesAdminUrl(net));
        // Second Retrofit, on ApiConfigs.getBaseUrl(), used only for the API behind
        // SubscriptionDAOImpl.
        Retrofit base = NetModule_ProvideBaseUrlRetrofitFactory.provideBaseUrlRetrofit(net, client, ApiConfigs.getBaseUrl());
        // A single NetworkService over the system ConnectivityManager is shared by the activity
        // DAO, the subscription DAO and the service itself.
        NetworkService network = NetModule_ProvidesNetworkHelperFactory.proxyProvidesNetworkHelper(net,
                context.getSystemService(ConnectivityManager.class));
        // Arguments follow the factory's parameter order: context, payment service, log helper,
        // activity DAO, subscription DAO, network service, then the last value.
        return SubscriptionModule_ProvidesSubscriptionServiceFactory.proxyProvidesSubscriptionService(context,
                PaymentModule_ProvidesPaymentServiceFactory.proxyProvidesPaymentService(),
                PaymentModule_ProvidesLogHelperFactory.proxyProvidesLogHelper(
                        new ActivityApiDAOImpl(NetModule_ProvidesActivityApiFactory.proxyProvidesActivityApi(net, admin))),
                PaymentModule_ProvidesActivityDAOFactory.proxyProvidesActivityDAO(
                        NetModule_ProvidesAdminApiFactory.proxyProvidesAdminApi(net, admin), network),
                new SubscriptionDAOImpl(NetModule_ProvidesApiFactory.providesApi(net, base), network),
                network,
                // The activity log is used only when the billing service disconnects.
                null);
    }
}
