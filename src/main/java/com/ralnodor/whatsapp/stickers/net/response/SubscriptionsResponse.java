/*
 * Response envelope whose data field is parsed as SubscriptionsData.
 */
package com.ralnodor.whatsapp.stickers.net.response;

import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubscriptionsData;

public class SubscriptionsResponse extends BaseResponse<SubscriptionsData> {}
