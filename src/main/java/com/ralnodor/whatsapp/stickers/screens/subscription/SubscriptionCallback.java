/*
 * Receives events from the subscription list: a pack's description changed, or an item position
 * was clicked.
 */
package com.ralnodor.whatsapp.stickers.screens.subscription;

import com.ralnodor.whatsapp.stickers.net.models.subscriptions.Subscription;

public interface SubscriptionCallback {
    void onDescriptionChanged(String packId, Subscription item);
    void onItemClicked(int adapterPosition);
}
