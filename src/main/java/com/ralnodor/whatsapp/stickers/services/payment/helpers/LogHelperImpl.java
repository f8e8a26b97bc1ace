/*
 * Turns billing events into ActivityBody records of type "payment" and passes each one to
 * ActivityApiDAO.logAction, one call per event. Each method pairs a fixed action string with
 * values taken from a BillingResult or Purchase through PaymentUtil. PaymentUtil puts "-1" in
 * place of the debug message and response code when the result is null. Events without an order
 * use the five-argument body; those tied to an order id use the seven-argument one.
 */
package com.ralnodor.whatsapp.stickers.services.payment.helpers;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ralnodor.whatsapp.stickers.net.ActivityApiDAO;
import com.ralnodor.whatsapp.stickers.net.models.activity.ActivityBody;
import com.ralnodor.whatsapp.stickers.services.payment.utils.PaymentUtil;

public class LogHelperImpl implements LogHelper {

    /**
     * Action names written into each body; each log method uses exactly one of them.
     */
    private static final String BILLING_PURCHASES_PAYMENT_ACTION = "billingPurchases";
    private static final String PURCHASE_PAYMENT_ACTION = "Models/Purchase";
    private static final String DISCONNECTED_PAYMENT_ACTION = "disconnection";
    private static final String CONN_ERR_PAYMENT_ACTION = "error_on_connection";
    private static final String ACKNOWLEDGE_PAYMENT_ACTION = "acknowledge";

    private static final String LOG_TYPE = "payment";

    /**
     * Receives every body built here; the class keeps no other state.
     */
    private final ActivityApiDAO activityDAO;

    public LogHelperImpl(ActivityApiDAO activityDAO) {
        this.activityDAO = activityDAO;
    }

    /**
     * Records an acknowledgment result: the order id fills the third slot and the response code
     * the fifth, with an empty string as the last argument.
     */
    @Override
    public void logAcknowledgePurchase(String skuType, String orderId, BillingResult billingResult) {
        activityDAO.logAction(
                new ActivityBody(
                        LOG_TYPE,
                        PaymentUtil.getDebugMsg(billingResult),
                        orderId,
                        ACKNOWLEDGE_PAYMENT_ACTION,
                        PaymentUtil.getResCode(billingResult),
                        skuType,
                        ""
                )
        );
    }

    /**
     * Records a purchases-update result. In the five-argument form the response code fills the
     * third slot, where the seven-argument form puts the order id.
     */
    @Override
    public void logBillingPurchases(String skuType, BillingResult billingResult) {
        activityDAO.logAction(new ActivityBody(
                        LOG_TYPE,
                        PaymentUtil.getDebugMsg(billingResult),
                        PaymentUtil.getResCode(billingResult),
                        BILLING_PURCHASES_PAYMENT_ACTION,
                        skuType
                )
        );
    }

    /**
     * No BillingResult is at hand on disconnect, so the message and code slots are both empty
     * strings.
     */
    @Override
    public void logDisconnectedErr(String skuType) {
        activityDAO.logAction(new ActivityBody(
                        LOG_TYPE,
                        "",
                        "",
                        DISCONNECTED_PAYMENT_ACTION,
                        skuType
                )
        );
    }

    /**
     * Only the response code is kept; the debug message slot is left empty.
     */
    @Override
    public void logErrOnConn(String skuType, BillingResult billingResult) {
        activityDAO.logAction(new ActivityBody(
                        LOG_TYPE,
                        "",
                        PaymentUtil.getResCode(billingResult),
                        CONN_ERR_PAYMENT_ACTION,
                        skuType
                )
        );
    }

    /**
     * Records one purchase in full: order id, purchase token and original JSON, with an empty
     * message slot. purchase must be non-null because its getters are called directly.
     */
    @Override
    public void logPurchase(String skuType, Purchase purchase) {
        activityDAO.logAction(new ActivityBody(
                        LOG_TYPE,
                        "",
                        purchase.getOrderId(),
                        PURCHASE_PAYMENT_ACTION,
                        purchase.getPurchaseToken(),
                        skuType,
                        purchase.getOriginalJson()
                )
        );
    }
}
