/*
 * Null-tolerant formatting helpers for Play Billing values: response codes and debug messages fall
 * back to "-1", and prices are rendered as an amount followed by a currency code.
 */
package com.ralnodor.whatsapp.stickers.services.payment.utils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.text.DecimalFormat;

public class PaymentUtil {

    public static String getDebugMsg(BillingResult billingResult) {
        return billingResult != null ? billingResult.getDebugMessage() : "-1";
    }

    /**
     * Builds "amount currency", for example 1990000 micros in USD gives "1.99 USD", and null
     * details give "". getPricePerMonth splits on this single space.
     */
    public static String getPrice(SkuDetails skuDetails) {
        return skuDetails != null
                ? getPriceAmount(skuDetails) + " " + skuDetails.getPriceCurrencyCode()
                : "";
    }

    private static String getPriceAmount(SkuDetails skuDetails) {
        if (skuDetails == null) {
            return "";
        }
        return PaymentUtil.roundNrWithTwoDecimals(skuDetails.getPriceAmountMicros() / 1000000D);
    }

    public static String getResCode(BillingResult billingResult) {
        return billingResult != null ? String.valueOf(billingResult.getResponseCode()) : "-1";
    }

    /**
     * "#.##" drops trailing zeros, so 2.50 gives "2.5" and 3.0 gives "3". DecimalFormat follows
     * the default locale, so a comma decimal separator is swapped for a dot.
     */
    public static String roundNrWithTwoDecimals(double nr) {
        return String.valueOf(new DecimalFormat("#.##").format(nr))
                .replace(",", ".");
    }
}
