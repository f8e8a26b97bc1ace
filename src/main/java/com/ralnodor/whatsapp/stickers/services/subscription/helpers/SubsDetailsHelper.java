/*
 * Loads subscription product details and reports whether the billing client can be used.
 */
package com.ralnodor.whatsapp.stickers.services.subscription.helpers;

public interface SubsDetailsHelper {
    boolean clientIsReady();
    void initSubscriptionsDetails();
}
