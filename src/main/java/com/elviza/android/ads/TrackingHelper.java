/*
 * Turns ad-mediation events into tracker items, stores them through the shared TrackingDb on a
 * background work queue, and posts everything stored as one JSON payload. Each track method builds
 * an AuctionItem and passes it to saveAuctionItem, which locks the TrackingDb instance and inserts
 * the item; only trackAndPost also posts right away, to the item's url. sendTrackersImmediately
 * stores one item per mediator and posts only when none of them has the won status. A 200 response
 * clears both tables; any other result leaves the rows in place for the next post.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TrackingHelper {
    private static final String TAG = "TrackingHelper";

    private TrackingHelper() {

    }

    /**
     * Ping items get a fresh random auction id, so each one gets its own new parent auction. The
     * gdpr value is kept as text and parsed back into a number in buildAuctionsJson.
     */
    private static TrackingDb.AuctionItem createPingItem(int gdpr) {
        TrackingDb.AuctionItem item = new TrackingDb.AuctionItem();
        item.auctionId = UUID.randomUUID().toString();
        item.measure = "gdpr";
        item.timestamp = LVDOAdUtil.getTimestamp();
        // Pings go to a fixed endpoint rather than to a mediator's tracker URL.
        item.url = "https://tracking.example/trk";
        item.gdprStatus = gdpr + "";
        return item;
    }

    /**
     * create a new auction item from a mediator, a partner, a response time and a sdkEvent value
     */
    private static TrackingDb.AuctionItem createPartnerItem(Mediator mediator, Partner partner, int responseTime, String sdkEvent) {
        // No pfr is passed, so partner items never carry extraJson; yield, pri and responseTime
        // are turned into text by string concatenation.
        TrackingDb.AuctionItem item = createAuctionItem2(mediator.getAuctionId(), sdkEvent, null, partner.getPartnerId(),
                partner.getYield() + "",
                partner.getPri() + "", responseTime + "", mediator.getAuctionSecret(), mediator.getTrackerUrl());
        return item;
    }

    private static TrackingDb.AuctionItem createMediatorItem(Mediator mediator, String sdkEvent) {
        // Same as buildMediatorItem, except that the caller's sdkEvent becomes the measure instead
        // of the ad status, and no pfr is passed.
        TrackingDb.AuctionItem item = createAuctionItem2(mediator.getAuctionId(), sdkEvent, null,mediator.mPartner.getPartnerId(),
                mediator.mPartner.getYield() + "",
                mediator.mPartner.getPri() + "", mediator.getResponseTime() + "", mediator.getAuctionSecret(), mediator.getTrackerUrl());
        return item;
    }

    /**
     * Shared builder: it stamps the current timestamp, stores impressionUrl as the post target
     * url, and wraps a non-blank pfr in a one-key JSON object saved as extraJson, which
     * buildAuctionsJson later unwraps. Example: pfr "abc" gives extraJson {"pfr":"abc"}, while a
     * null or whitespace-only pfr leaves extraJson null.
     */
    private static TrackingDb.AuctionItem createAuctionItem2(String auctionId, String sdkEvent, String pfr, String partnerId, String yield, String pri, String responseTime, String auctionSecret, String impressionUrl) {
        TrackingDb.AuctionItem item = new TrackingDb.AuctionItem();
        item.auctionId = auctionId;
        item.measure = sdkEvent;
        item.partnerId = partnerId;
        item.yieldValue = yield;
        item.pri = pri;
        item.responseTime = responseTime;
        item.timestamp = LVDOAdUtil.getTimestamp();
        item.auctionSecret = auctionSecret;
        item.url = impressionUrl;
        if (pfr != null && !pfr.trim().isEmpty()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("pfr", pfr);
            } catch (Exception ex) {
                // best effort
            }
            String str = obj.toString();
            item.extraJson = str;
        }
        return item;
    }

    /**
     * The first item's secret stands for the whole auction; returns null when the auction has no
     * items.
     */
    private static String getAuctionSecret(TrackingDb.Auction auction) {
        if (auction.items == null || auction.items.isEmpty()) return null;
        return auction.items.get(0).auctionSecret;
    }

    /**
     * Builds the payload with the sdk version, all stored auctions with their trackers,
     * and the ifa and apikey when a gdpr status was recorded.
     */
    static JSONObject buildRequestPayload(Context context) throws JSONException {
        JSONObject topLevelMessage = new JSONObject();
        topLevelMessage.put("version", "4.4.0");
        JSONObject dbPayload = buildAuctionsJson(context);
        topLevelMessage.put("auctions", dbPayload.getJSONArray("auctions"));
        // buildAuctionsJson sets hasGDPR only when an item has a non-empty gdprStatus, and in this
        // file only createPingItem sets that field.
        if (dbPayload.has("hasGDPR")) {
            topLevelMessage.put("ifa", LVDOAdUtil.getAdvertisingId(context));
            topLevelMessage.put("apikey", LVDOAdUtil.getApiKey(context) + "");
        }

        return topLevelMessage;
    }

    static void trackPing(final Context context, final int gdpr) {
        saveAuctionItem(context, false, createPingItem(gdpr));
    }

    /**
     * The measure is the mediator's current ad status value, and its pfr is kept; the item goes
     * out with the next post.
     */
    static void trackMediator(final Context context, final Mediator mediator) {
        saveAuctionItem(context, false, buildMediatorItem(mediator));
    }

    private static TrackingDb.AuctionItem buildMediatorItem(Mediator mediator) {
        TrackingDb.AuctionItem item = createAuctionItem2(mediator.getAuctionId(), mediator.getAdStatus().getValue(), mediator.getPfr(), mediator.mPartner.getPartnerId(),
                mediator.mPartner.getYield() + "",
                mediator.mPartner.getPri() + "",
                mediator.getResponseTime() + "", mediator.getAuctionSecret(), mediator.getTrackerUrl());
        return item;
    }


    static void trackPartner(final Context context, final Mediator mediator, Partner partner, final int responseTime, final String sdkEvent) {
        saveAuctionItem(context, false, createPartnerItem(mediator, partner, responseTime, sdkEvent));
    }

    static void trackMediatorEvent(final Context context, final Mediator mediator, final String sdkEvent) {
        saveAuctionItem(context, false, createMediatorItem(mediator, sdkEvent));
    }

    /**
     * The only caller that passes immediate = true, so after this item is stored, every stored
     * auction is posted to impression_url.
     */
    static void trackAndPost(final Context context, String auctionId, String sdkEvent, String partner_id, String yield, String pri, String response_time, String auction_secret, String impression_url) {
        saveAuctionItem(context, true, createAuctionItem2(auctionId, sdkEvent, null,
                partner_id, yield, pri, response_time, auction_secret, impression_url));
    }

    /**
     * The post target is the first non-null tracker URL, taken in list order. Items are stored
     * even when no post follows, so they go out with a later post.
     */
    static void sendTrackersImmediately(final Context context, final List<Mediator> mediators) {

        WorkQueueManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {

                try {
                    // Holding the shared TrackingDb lock keeps the queued tasks of saveAuctionItem
                    // from interleaving their inserts and deletes with this store-and-post
                    // sequence; the TrackingDb methods take the same lock again without blocking.
                    synchronized (TrackingDb.getInstance(context)) {
                        String impressionUrl = null;
                        for (int i = 0; mediators != null && i < mediators.size(); i++) {
                            Mediator mediator = mediators.get(i);
                            if (impressionUrl == null) {
                                impressionUrl = mediator.getTrackerUrl();
                            }
                            TrackingDb.AuctionItem item = buildMediatorItem(mediator);
                            TrackingDb.getInstance(context).createAuctionItem(item);
                        }
                        JSONObject payload = buildRequestPayload(context);
                        // A won mediator stops the post, but the items stay stored for a later
                        // one.
                        if (!hasWonMediator(mediators) && impressionUrl != null) {
                            HttpMessage msg = new HttpMessage(impressionUrl);
                            HttpMessage.HttpResponse response = msg.post(payload.toString());
                            ChocolateLogger.d(TAG, "trackEventSendImmediate: result: " + response);
                            // Only a 200 status clears the stored rows; any other status, or an
                            // exception caught below, leaves them for the next attempt.
                            if (response.statusCode == 200) {
                                TrackingDb.getInstance(context).deleteAllAuctions();
                                ChocolateLogger.i(TAG, "posted tracker (1): " + impressionUrl);
                            }
                        }
                    }
                } catch (Throwable t) {
                    ChocolateLogger.e(TAG, "trackEventSendImmediate() failed, will re-try later.", t);
                }
            }
        });
    }

    /**
     * Compares status values rather than the status objects themselves; a mediator whose status is
     * null counts as not won.
     */
    private static boolean hasWonMediator(final List<Mediator> mediators) {

        for(int i = 0; i <mediators.size(); i++) {
            Mediator mediator = mediators.get(i);
            if (mediator.getAdStatus() != null && mediator.getAdStatus().getValue().equals(LVDOConstants.LVDOAdStatus.WON.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The work runs on the queue, so callers do not wait for disk or network. The insert and the
     * optional post run together under the TrackingDb lock, so the payload includes the item that
     * was just inserted.
     */
    private static void saveAuctionItem(final Context context, final boolean immediate, final TrackingDb.AuctionItem item) {
        WorkQueueManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                synchronized (TrackingDb.getInstance(context)) {
                    TrackingDb.getInstance(context).createAuctionItem(item);
                    if (immediate) {
                        try {
                            String impressionUrl = item.url;
                            // The payload holds every stored auction, not just this item, and a
                            // 200 below deletes all of them.
                            JSONObject payload = buildRequestPayload(context);
                            HttpMessage msg = new HttpMessage(impressionUrl);
                            HttpMessage.HttpResponse response = msg.post(payload.toString());
                            ChocolateLogger.d(TAG, "saveAuctionItem: result: " + response);
                            if (response.statusCode == 200) {
                                TrackingDb.getInstance(context).deleteAllAuctions();
                                ChocolateLogger.i(TAG, "posted tracker (2): " + impressionUrl);
                            }
                        } catch(Throwable t) {
                            ChocolateLogger.e(TAG, "trackEventSendImmediate() failed", t);
                        }
                    }
                }
            }
        });
    }

    /**
     * Reads every stored auction with its items and emits one object per auction, holding id, an
     * optional secret and a trackers array. Each tracker carries only its non-empty fields, under
     * wire names such as partner_id and response_time. The result also holds hasGDPR = true once
     * any item has a gdpr status; buildRequestPayload uses that key only as a flag and copies out
     * the auctions array.
     */
    private static JSONObject buildAuctionsJson(Context context) throws JSONException {

        JSONObject ret = new JSONObject();
        JSONArray auctionsArray = new JSONArray();

        List<TrackingDb.Auction> auctions = TrackingDb.getInstance(context).getAllAuctions();
        for (int i = 0; i < auctions.size(); i++) {
            TrackingDb.Auction cur = auctions.get(i);
            JSONObject curAuctionObj = new JSONObject();
            curAuctionObj.put("id", cur.auctionId);
            String auctionSecret = getAuctionSecret(cur);
            if (!TextUtils.isEmpty(auctionSecret)) curAuctionObj.put("secret", auctionSecret);
            JSONArray trackersArray = new JSONArray();
            for (int j = 0; j < cur.items.size(); j++) {
                TrackingDb.AuctionItem ai = cur.items.get(j);
                JSONObject auctionItemObj = new JSONObject();
                if (!TextUtils.isEmpty(ai.measure)) auctionItemObj.put("measure", ai.measure);
                if (!TextUtils.isEmpty(ai.timestamp)) auctionItemObj.put("timestamp", ai.timestamp);
                if (!TextUtils.isEmpty(ai.partnerId)) auctionItemObj.put("partner_id", ai.partnerId);
                if (!TextUtils.isEmpty(ai.pri)) auctionItemObj.put("pri", ai.pri);
                if (!TextUtils.isEmpty(ai.responseTime)) auctionItemObj.put("response_time", ai.responseTime);
                if (!TextUtils.isEmpty(ai.yieldValue)) auctionItemObj.put("yield", ai.yieldValue);
                if (!TextUtils.isEmpty(ai.gdprStatus)) {
                    // The status is stored as the text of an int and sent as a JSON number; for
                    // example, "1" becomes 1.
                    auctionItemObj.put("gdpr_status", Integer.valueOf(ai.gdprStatus));
                    ret.put("hasGDPR", true);
                }
                if (!TextUtils.isEmpty(ai.extraJson)) {
                    try {
                        JSONObject partnerObj = new JSONObject(ai.extraJson);
                        // extraJson that does not parse, or that has no pfr key, is skipped for
                        // that tracker without stopping the payload build.
                        if (partnerObj.has("pfr")) auctionItemObj.put("pfr",partnerObj.getString("pfr"));
                    } catch (Exception ex) {
                        // best effort
                    }
                }
                trackersArray.put(auctionItemObj);
            }
            curAuctionObj.put("trackers", trackersArray);
            auctionsArray.put(curAuctionObj);
        }
        ret.put("auctions", auctionsArray);
        return ret;
    }

}
