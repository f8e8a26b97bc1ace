/*
 * Contract for the subscription flow: checking and caching subscription state at start, loading
 * offers, buying, formatting prices, and showing the payment-status popup and the disable-ads
 * button. In SubscriptionServiceImpl, init must run first because it creates the billing client
 * that the other billing calls use.
 */
package com.ralnodor.whatsapp.stickers.services.subscription;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ralnodor.whatsapp.stickers.common.ui.DialogManager;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.Subscription;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionsData;
import com.ralnodor.whatsapp.stickers.screens.main.MainActivity;
import com.ralnodor.whatsapp.stickers.screens.main.NavigationCallback;

public interface SubscriptionService {

    void clearSubscriptionsData();

    String getPrice(String priceCode);

    /**
     * Divides the amount of an "amount currency" price by the subscription's month count to build
     * a display title; returns "" when the price cannot be parsed.
     */
    String getPricePerMonth(String price, Subscription subscription);

    void goToSubscription(String screen, Activity activity, NavigationCallback goToSubscriptionCall);

    void init(MainActivity activity);

    void initSubscriptionsDetails(String screen, SubscriptionsData subscriptionsData, NavigationCallback goToSubscriptionCall);

    void logLaunchAppError(MainActivity mainActivity, String errMsg);

    void openSubsNotificationPopup(DialogManager dialogManager, FragmentManager fragmentManager, MainActivity mainActivity);

    void setSubscribed();

    void subscribe(Activity activity, String skuPremiumKey);

    /**
     * Shows or hides MainActivity's disable-ads button as a list scrolls; itemCount is the list's
     * item count and lastPage tells whether all pages are loaded.
     */
    void toggleDisableAds(Activity activity, View v, int itemCount, boolean lastPage);
}
