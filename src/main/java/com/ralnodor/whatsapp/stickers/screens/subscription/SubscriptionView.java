/*
 * Operations the subscription screen exposes to others: get its router, fill the plan list, and
 * apply its background styling.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription;

import com.ralnodor.whatsapp.stickers.net.models.subscriptions.Subscription;
import com.ralnodor.whatsapp.stickers.screens.main.NavigationCallback;

import java.util.List;

public interface SubscriptionView {
    NavigationCallback getRouter();
    void setSubscriptionAdapter(List<Subscription> subscriptions);
    void setFragmentData();
}
