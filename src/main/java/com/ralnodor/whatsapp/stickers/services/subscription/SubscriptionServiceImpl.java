/*
 * Drives subscription billing through one shared BillingClient, which init creates only when
 * SubsPreferenceUtil says a fresh check is due. Otherwise init applies the cached state and the
 * client stays null, so setSubscribed and initSubscriptionsDetails do nothing. Purchase updates
 * arrive at the client's listener. Successful ones save, acknowledge and log each purchase, mark
 * the user subscribed and restart the app; others re-check subscription state and open a status
 * popup. goToSubscription fetches SubscriptionsData once, caches it and hands it to
 * initSubscriptionsDetails, which connects the client first when it is not ready. Acknowledgment
 * comes back through this class as the PurchaseCallBack.
 */
package com.ralnodor.whatsapp.stickers.services.subscription;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetailsParams;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.net.models.payment.PaymentDAO;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.Subscription;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionDAO;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionsData;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.main.NavigationCallback;
import com.ralnodor.whatsapp.stickers.screens.subscription.SubscriptionConst;
import com.ralnodor.whatsapp.stickers.screens.subsstatus.SubsPreferencesUtil;
import com.ralnodor.whatsapp.stickers.screens.subsstatus.SubsStatusDialog;
import com.ralnodor.whatsapp.stickers.services.activitylog.ActivityLogService;
import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;
import com.ralnodor.whatsapp.stickers.services.network.NetworkService;
import com.ralnodor.whatsapp.stickers.services.payment.PaymentService;
import com.ralnodor.whatsapp.stickers.services.payment.helpers.LogHelper;
import com.ralnodor.whatsapp.stickers.services.payment.utils.PaymentUtil;
import com.ralnodor.whatsapp.stickers.services.payment.utils.PurchaseCallBack;
import com.ralnodor.whatsapp.stickers.services.subscription.helpers.SubsDetailsHelper;
import com.ralnodor.whatsapp.stickers.services.subscription.helpers.SubsDetailsHelperImpl;
import com.ralnodor.whatsapp.stickers.services.subscription.helpers.ToggleDisableAdsHelper;
import com.ralnodor.whatsapp.stickers.services.subscription.helpers.ToggleDisableAdsHelperImpl;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubsPreferenceUtil;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubscriptionConsts;
import com.ralnodor.whatsapp.stickers.services.subscription.utils.SubscriptionUtil;
import com.ralnodor.whatsapp.stickers.util.LoadInterface;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.network.NetworkState;
import com.ralnodor.whatsapp.stickers.util.ui.UIUtil;

import java.util.List;

public class SubscriptionServiceImpl implements SubscriptionService, PurchaseCallBack {

    /**
     * Same value as BillingClient.SkuType.SUBS; passed to every payment service, SKU query and log
     * call in this class.
     */
    private static final String SKU_TYPE = "subs";

    private final Context mContext;
    private final PaymentService paymentService;
    private final LogHelper logHelper;
    private final PaymentDAO paymentDAO;
    private final SubscriptionDAO subscriptionDAO;
    private final NetworkService networkService;
    private final ActivityLogService log;

    private final ToggleDisableAdsHelper toggleDisableAdsHelper = new ToggleDisableAdsHelperImpl();
    /**
     * Assigned only in init's check branch and replaced on each such call; null otherwise.
     */
    private BillingClient subscriptionClient;
    /**
     * Cache of the last fetched offers; null makes goToSubscription fetch them again.
     */
    private SubscriptionsData subscriptionsData = null;

    public SubscriptionServiceImpl(Context mContext,
                                   PaymentService paymentService,
                                   LogHelper logHelper,
                                   PaymentDAO paymentDAO,
                                   NetworkService networkService, SubscriptionDAO subscriptionDAO, ActivityLogService log) {
        this.mContext = mContext;
        this.paymentService = paymentService;
        this.logHelper = logHelper;
        this.paymentDAO = paymentDAO;
        this.subscriptionDAO = subscriptionDAO;
        this.networkService = networkService;
        this.log = log;
    }

    /**
     * For each purchase, saves it, asks the payment service to acknowledge it with this class as
     * the PurchaseCallBack, and logs it. Acknowledgment ends in acknowledgePurchase below.
     */
    private void activateSubscriptionAfterPaymentSuccess(List<Purchase> purchases, Activity activity) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                paymentDAO.savePurchase(purchase);
                paymentService.acknowledgePurchase(SKU_TYPE, purchase, this);
                logHelper.logPurchase(SKU_TYPE, purchase);
            }
        }
        // Runs even when purchases is null, so a success code alone marks the user subscribed; the
        // flag is set before the restart is requested.
        SubsPreferenceUtil.setSubscriptionFromBillingRes(mContext, true);
        UIUtil.restartApp(activity);
    }

    /**
     * Handles any non-success purchase result. A disconnect code triggers a fresh connection, and
     * in every case subscription state is re-checked and the popup is requested.
     */
    private void activateSubscriptionOnConnectionRes(BillingResult billingResult, MainActivity mainActivity) {
        if (paymentService.isDisconnected(billingResult.getResponseCode())) {
            log.logToYandex("billing_service_disconnected");
            // Setup finishes later, so the listener built here calls setSubscribed again once it
            // succeeds.
            subscriptionClient.startConnection(initBillingClientStateListener(null));
        }
        setSubscribed();
        mainActivity.openSubsNotifyPopup();
    }

    /**
     * Builds the setup listener. A null helper means a plain connection; a helper also loads
     * subscription details once setup finishes.
     */
    private BillingClientStateListener initBillingClientStateListener(SubsDetailsHelper helper) {

        return new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Runs before the result is checked, so details are requested even when setup
                // failed.
                if (helper != null) {
                    helper.initSubscriptionsDetails();
                }
                // Updated on every setup result, including failures.
                MainConfigs.setSubsIsSupported(paymentService.subscriptionIsSupported(subscriptionClient));
                if (paymentService.isSuccess(billingResult.getResponseCode())) {
                    setSubscribed();
                } else {
                    logHelper.logErrOnConn(SKU_TYPE, billingResult);
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                        // Only BILLING_UNAVAILABLE publishes false to the payment subject; other
                        // failure codes are just logged.
                        SubscriptionUtil.getPaymentSubject().onNext(false);
                    }
                }
            }

            // Left empty, so a lost connection is only re-established by the later startConnection
            // calls in this class.
            @Override
            public void onBillingServiceDisconnected() {

            }
        };
    }

    /**
     * Sends the acknowledgment on the shared client. Only an OK result saves the purchase again
     * with true, and the result is logged either way.
     */
    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    Purchase purchase) {
        subscriptionClient.acknowledgePurchase(params, billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                paymentDAO.savePurchase(purchase, true);
            }
            logHelper.logAcknowledgePurchase(SKU_TYPE, purchase.getOrderId(), billingResult);
        });
    }

    @Override
    public void clearSubscriptionsData() {
        subscriptionsData = null;
    }

    @Override
    public String getPrice(String priceCode) {
        // Looks the code up in the subscription SKU details through the payment service.
        return paymentService.getPurchasePrice(priceCode, SubscriptionConsts.SUBSCRIPTIONS_DETAILS);
    }

    /**
     * Expects "amount currency" as built by PaymentUtil.getPrice. For example "11.99 USD" over 12
     * months gives 0.99916, rounded to "1", and "1 USD" fills the title template. A null price, an
     * empty price, a price that does not split into two parts on its space, or an unparsable
     * amount yields "".
     */
    @Override
    public String getPricePerMonth(String price, Subscription subscription) {
        if (price != null) {
            String[] priceSeq = price.split(" ");
            if (priceSeq.length == 2) {
                try {
                    double pricePerMonth = Double.parseDouble(priceSeq[0]) / subscription.getMonthNr();

                    String title = StringUtil.translateStringFormat(" " + subscription.getPriceTitle(), PaymentUtil.roundNrWithTwoDecimals(pricePerMonth) + " " + priceSeq[1]);

                    String[] titleSeq = null;
                    if (title.contains("/")) {
                        titleSeq = title.split("/");
                    }
                    // Breaks the line after the first slash: "a/b" becomes "a/" then "b" on a new
                    // line. Only the text up to a second slash is kept.
                    return titleSeq != null ? titleSeq[0] + "/" + "\n" + titleSeq[1] : title;
                } catch (NumberFormatException e) {
                    LogUtil.logException(e);
                }
            }
        }
        return "";
    }

    @Override
    public void goToSubscription(String source, Activity activity, NavigationCallback navigationCallback) {
        // This method sets the flag and never clears it, so calls made while it is true do
        // nothing.
        if (!SubscriptionConst.openSubsViewIsRunning()) {
            SubscriptionConst.setOpenSubsViewIsRunning(true);
            if (subscriptionsData != null) {
                initSubscriptionsDetails(source, subscriptionsData, navigationCallback);
            } else {
                subscriptionDAO.getSubscriptions(activity, new LoadInterface<SubscriptionsData>() {
                    @Override
                    public void onFails(NetworkState errorMsg) {
                        // On failure the error is only logged and no details are loaded.
                        networkService.logError(errorMsg);
                    }

                    @Override
                    public void onSuccess(SubscriptionsData response) {
                        subscriptionsData = response;
                        initSubscriptionsDetails(source, response, navigationCallback);
                    }
                });
            }
        }
    }

    /**
     * A null activity does nothing. When no check is due, the cached state is applied and no
     * client is built.
     */
    @Override
    public void init(MainActivity activity) {
        if (activity != null) {
            if (!SubsPreferenceUtil.needToCheckSubscription(mContext)) {
                SubsPreferenceUtil.setSubscriptionFromCache(mContext);
            } else {
                LogUtil.d("SUBSCRIPTION", "Init subscription check request");
                subscriptionClient = BillingClient.newBuilder(activity)
                        .enablePendingPurchases()
                        .setListener((billingResult, purchases) -> {
                                    // Once subscribed, updates are ignored entirely: nothing is
                                    // stored, activated or logged.
                                    if (SubsPreferenceUtil.isSubscribed()) {
                                        return;
                                    }
                                    // Stores the raw response code so openSubsNotificationPopup
                                    // can show it later.
                                    SubsPreferencesUtil.setSubsPaymentStatus(mContext, billingResult.getResponseCode());
                                    if (paymentService.isSuccess(billingResult.getResponseCode())) {
                                        activateSubscriptionAfterPaymentSuccess(purchases, activity);
                                    } else {
                                        activateSubscriptionOnConnectionRes(billingResult, activity);
                                    }
                                    // Logs every update that passed the early return, success or
                                    // not.
                                    logHelper.logBillingPurchases(SKU_TYPE, billingResult);
                                }
                        )
                        .build();
                subscriptionClient.startConnection(initBillingClientStateListener(null));
            }
        }
    }

    @Override
    public void initSubscriptionsDetails(String source, SubscriptionsData subs, NavigationCallback navigationCallback) {
        SkuDetailsParams skuDetailsParams = paymentService.buildOpt(SubscriptionUtil.buildSkuList(subs.getSubscriptions()), SKU_TYPE);
        // Without a client, which is the case when init took the cached branch, no details are
        // loaded.
        if (subscriptionClient != null) {
            SubsDetailsHelper helper = new SubsDetailsHelperImpl(source, skuDetailsParams, subs, subscriptionClient, navigationCallback);
            // A ready client loads details at once; otherwise the helper runs from the setup
            // listener after connecting.
            if (helper.clientIsReady()) {
                helper.initSubscriptionsDetails();
            } else {
                subscriptionClient.startConnection(initBillingClientStateListener(helper));
            }
        }
    }

    @Override
    public void logLaunchAppError(MainActivity mainActivity, String errMsg) {
        boolean activityIsNull = mainActivity == null;
        // The null check short-circuits, so appLaunched is only called on a real activity.
        boolean isLaunched = !activityIsNull && mainActivity.appLaunched();
        log.logToYandex("initAppFailed", errMsg, "activityIsNull: " + activityIsNull + ", isLaunched: " + isLaunched);
    }

    @Override
    public void openSubsNotificationPopup(DialogManager dialogManager, FragmentManager fragmentManager, MainActivity mainActivity) {
        int subsPaymentStatus = SubsPreferencesUtil.getSubsPaymentStatus(mContext);
        // -10 marks that there is no pending payment status to show
        if (subsPaymentStatus != -10) {
            // Canceled payments and a finishing activity skip the dialog.
            if (!(paymentService.isCanceled(subsPaymentStatus) || mainActivity.isFinishing())) {
                dialogManager.openPopup(fragmentManager, SubsStatusDialog.newInstance(subsPaymentStatus), "SubsStatusDialog");
            }
            // Reset even when the dialog was skipped, so each stored status is handled once.
            SubsPreferencesUtil.setSubsPaymentStatus(mContext, -10);
        }
    }

    @Override
    public void setSubscribed() {
        // Needs a ready client. When it is ready, the check date is stamped and the subscribed
        // flag is set from the payment service's answer, with this class passed as the
        // PurchaseCallBack.
        if (subscriptionClient != null && subscriptionClient.isReady()) {
            SubsPreferenceUtil.setSubsCheckDate(mContext);
            SubsPreferenceUtil.setSubscriptionFromBillingRes(mContext, paymentService.subscribed(subscriptionClient, SKU_TYPE, this));
        }
    }

    @Override
    public void toggleDisableAds(Activity activity, View v, int itemCount, boolean lastPage) {
        // Any other activity type leaves the helper with null and the button unchanged.
        MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
        int visibility = toggleDisableAdsHelper.getBtnVisibility(mainActivity, v, itemCount, lastPage);
        ConstraintLayout disableAdsBtn = mainActivity != null ? mainActivity.getDisableAdsBtn() : null;
        // -1 leaves the button as it is.
        if (visibility != -1 && disableAdsBtn != null) {
            disableAdsBtn.setVisibility(visibility);
        }
    }

    @Override
    public void subscribe(Activity activity, String priceCode) {
        // Uses the shared client as it stands, with the price code looked up in the subscription
        // SKU details.
        paymentService.buy(activity, subscriptionClient, priceCode, SubscriptionConsts.SUBSCRIPTIONS_DETAILS);
    }
}
