/*
 * Loads the subscription screen data and reports the result through a LoadInterface callback.
 */
package com.ralnodor.whatsapp.stickers.net.models.subscriptions;

import android.app.Activity;

import com.ralnodor.whatsapp.stickers.util.LoadInterface;

public interface SubscriptionDAO {

  void getSubscriptions(Activity activity, LoadInterface<SubscriptionsData> loadInterface);
}
