/*
 * Keeps the ad SDK's process-wide start-up state and its per-device bookkeeping in the default
 * shared preferences. Start-up runs init2, which waits for a GDPR status check and then calls
 * initPostGDPR. initPostGDPR starts a thread that downloads the init config and parses it into a
 * map from partner name to Partner lists. Each list goes to its mediator, and then rewarded and
 * interstitial ads are prefetched. One singleton holds the state, callback, request and partner
 * map, while static fields hold app details read from the config. Static helpers check and record
 * frequency caps and pacing per ad tag, and store segment properties, A/B test values and a
 * session count.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton whose instance state is reached only through getInstance(); the static members work
 * without it.
 */
class ChocolateInternal {
    /**
     * Lifecycle of a start-up: initPostGDPR sets initializing, and initPartners sets initialized.
     * Failed comes from exhausted retries, a slow download, a non-IO error, or getInitState seeing
     * the timeout pass. A non-zero GDPR status puts the state back to not_initialized.
     */
    enum InitState {
        not_initialized,
        initializing,
        initialized,
        failed
    }

    private static final String TAG = "ChocolateInternal";
    /**
     * Measured from initStartTime, which the config thread sets. It is checked once after the
     * download in fetchInitConfig and again on each getInitState call.
     */
    private static final long INIT_TIMEOUT_MS = 12000; // 12 sec.
    /**
     * incrementSession2 counts a new session only when more than this much time has passed since
     * the last counted one.
     */
    private static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000; // 30 minutes in milliseconds

    private static final String INIT_TIMESTAMP_KEY = "com.vdopia.ads.lw.INIT_TIMESTAMP";
    private static final String CUSTOM_SEGMENT_PROPS_KEY = "com.vdopia.ads.lw.CUSTOM_SEGMENT_PROPS";
    private static final String SESSION_COUNT_KEY = "com.vdopia.ads.lw.SESSION_COUNT";
    private static final String LAST_SESSION_KEY = "com.vdopia.ads.lw.LAST_SESSION";
    /**
     * The caller's test name is appended to this prefix, so each A/B test has its own preference
     * entry.
     */
    private static final String AB_TEST_KEY_PREFIX = "com.vdopia.ads.lw.AB_TEST_";

    /**
     * One hour is 3,600,000 ms, and the day cap below is 24 of these, 86,400,000 ms.
     */
    private static long hourCapMillis = 60 * 60 * 1000;
    private static long dayCapMillis = 24 * hourCapMillis;
    /**
     * Per-tag keys are the ad tag followed by a suffix. They hold the start of the current cap
     * window, the impressions counted in that window, and the time of the last impression.
     */
    private static final String START_TS_SUFFIX = "_chocolate_start_ts";
    private static final String IMPR_COUNT_SUFFIX = "_chocolate_impr_count";
    private static final String LAST_TS_SUFFIX = "_last_chocolate_ts";

    /**
     * Set to true before the registration is tried, so the screen-on receiver is registered at
     * most once per process, even if that first attempt throws.
     */
    private static boolean screenReceiverRegistered;
    /**
     * Filled by parseInitConfig from the AppSiteDetail object. Each value is null when the field
     * is missing, empty, or the text "null".
     */
    static String appDomain;
    static String appName;
    static String appStoreUrl;
    static String category;
    static boolean adsEnabled;
    static boolean debugEnabled;
    static String publisherDomain;
    static String requester;
    static String appSiteDetail;

    // singleton
    private static ChocolateInternal instance = new ChocolateInternal();
    /**
     * Written from the caller's thread, the config thread and the GDPR callback, and read through
     * getInitState, isInitialized and isInitializing.
     */
    private InitState initState = InitState.not_initialized;
    private AdRequest adRequest;
    private InitCallback initCallback;

    // map of partner name to list of partners
    private Map<String, List<Partner>> partnerMap = new HashMap<String, List<Partner>>(60);
    /**
     * Zero until the first config thread runs. It is reset at the start of each attempt, so the
     * timeout covers only the current attempt.
     */
    private long initStartTime; // for timeout detection
    /**
     * Counts config downloads that failed with an IOException. At 2, initPostGDPR reports failure
     * and resets it to 0. A successful parse also resets it.
     */
    private int retryCount;
    /**
     * Default value. parseInitConfig replaces it with a stored preference when the config names
     * country US and state CA.
     */
    static String ccpaConsentString = "1---";

    private ChocolateInternal() {
    }

    // singleton instance
    static ChocolateInternal getInstance() {
        return instance;
    }

    /**
     * Returns null when an ad may be shown, otherwise the reason it is blocked, checked in this
     * order: ad control, then the cap, then pacing. Cap example: hour interval, limit 3, a window
     * that started 20 minutes ago, and 3 stored impressions gives BLKED_CAP. If the window started
     * more than an hour ago, the cap is not applied, because recordImpression2 will open a new
     * window. Any exception is logged and null is returned, so the ad is allowed.
     */
    static LVDOConstants.LVDOAdStatus getAdBlockStatus(Context context, String adTag, MediationResponse.CapInterval capInterval, int capLimit, int refreshRate, boolean vo) {
        if (!vo) {
            return LVDOConstants.LVDOAdStatus.BLKED_AD_CONTROL;
        }
        try {
            if (capInterval != null && capLimit > 0) {
                // Any interval other than hour, day included, uses the day length.
                long capIntervalMillis = capInterval == MediationResponse.CapInterval.hour ? hourCapMillis : dayCapMillis;
                long startTS = PreferenceManager.getDefaultSharedPreferences(context)
                        .getLong(adTag + START_TS_SUFFIX, 0);
                if (startTS > 0 && System.currentTimeMillis() - startTS < capIntervalMillis) {
                    int count = PreferenceManager.getDefaultSharedPreferences(context)
                            .getInt(adTag + IMPR_COUNT_SUFFIX, 0);

                    if (count >= capLimit) {
                        return LVDOConstants.LVDOAdStatus.BLKED_CAP;
                    }
                }
            }
            if (refreshRate > 0) {
                long lastTS = PreferenceManager.getDefaultSharedPreferences(context)
                        .getLong(adTag + LAST_TS_SUFFIX, 0);
                // refreshRate is in minutes. Example: a rate of 2 and a last impression 90 s ago
                // gives 90,000 < 120,000, so the ad is paced. With no stored timestamp, lastTS is
                // 0 and the difference is the whole epoch time, so nothing is blocked.
                if (System.currentTimeMillis() - lastTS < refreshRate * 1000 * 60L) {
                    return LVDOConstants.LVDOAdStatus.BLKED_PACING;
                }
            }
        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "shouldSkipAd() failed", t);
        }

        return null;
    }

    /**
     * Appends the API key, unencoded, and a fixed version segment to a fixed base path.
     */
    static String getInitConfigUrl(String apiKey) {
        return "https://ads.example/adserver/ssp/getinitconfig/" + apiKey + "/4.4.0";
    }

    /**
     * Returns null for a null object or key, a missing or empty value, or any spelling of "null"
     * after trimming and lower-casing, such as " NULL ". Any other value is returned untrimmed.
     */
    private static String optNonNullString(JSONObject jo, String key) {
        if (jo == null || key == null) {
            return null;
        }
        String s = jo.optString(key, null);
        if (!TextUtils.isEmpty(s)
                // workaround: sometimes the config uses the string "null"
                && s.trim().toLowerCase().equals("null") == false
                ) {
            return s;
        }
        return null;
    }

    /**
     * Drops the whole stored property object at once, not a single key.
     */
    static void clearCustomSegmentProperties(Context context) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove(CUSTOM_SEGMENT_PROPS_KEY).apply();
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "deleteAllCustomSegmentProperties() failed", e);
        }
    }

    /**
     * Reads the stored JSON object, or starts an empty one, removes the key and writes the object
     * back. With nothing stored, this writes "{}". If the stored text is not valid JSON, the parse
     * throws, the error is logged and nothing is written.
     */
    static void deleteCustomSegmentProperty2(Context context, String key) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            String propsString = PreferenceManager.getDefaultSharedPreferences(context).getString(CUSTOM_SEGMENT_PROPS_KEY, null);
            JSONObject segmentProps = propsString != null ? new JSONObject(propsString) : new JSONObject();
            if (segmentProps.has(key)) {
                segmentProps.remove(key);
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(CUSTOM_SEGMENT_PROPS_KEY, segmentProps.toString()).apply();
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "deleteCustomSegmentProperty() failed", e);
        }
    }

    /**
     * Keeps the cap window that getAdBlockStatus reads. Example: hour cap, window started 70
     * minutes ago, so the window restarts now with count 1. If it started 20 minutes ago, the
     * stored count goes up by one. Without a cap, or with a limit of 0 or less, only the
     * last-impression time is written.
     */
    static void recordImpression2(Context context, String adUnitId, MediationResponse.CapInterval capInterval, int capLimit) {
        try {
            long now = System.currentTimeMillis();
            if (capInterval != null && capLimit > 0) {
                long capIntervalMillis = capInterval == MediationResponse.CapInterval.hour ? hourCapMillis : dayCapMillis;
                long startTS = PreferenceManager.getDefaultSharedPreferences(context)
                        .getLong(adUnitId + START_TS_SUFFIX, 0);
                if (startTS > 0) {

                    if (now - startTS < capIntervalMillis) {
                        int count = PreferenceManager.getDefaultSharedPreferences(context)
                                .getInt(adUnitId + IMPR_COUNT_SUFFIX, 0);
                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                                .putInt(adUnitId + IMPR_COUNT_SUFFIX, ++count).apply();
                    } else {
                        PreferenceManager.getDefaultSharedPreferences(context).edit()
                                .putLong(adUnitId + START_TS_SUFFIX, now)
                                .putInt(adUnitId + IMPR_COUNT_SUFFIX, 1).apply();
                    }
                } else {
                    // No window has been stored yet (start 0), so this impression opens one.
                    PreferenceManager.getDefaultSharedPreferences(context).edit()
                            .putLong(adUnitId + START_TS_SUFFIX, now)
                            .putInt(adUnitId + IMPR_COUNT_SUFFIX, 1).apply();
                }
            }
            // Written for every impression, capped or not, so the pacing check also works for tags
            // without a cap.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putLong(adUnitId + LAST_TS_SUFFIX, now).apply();
        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "recordImpression() failed", t);
        }
    }

    /**
     * An empty key is ignored. A null value removes a key that is present; any other value is
     * stored as text. The whole object is rewritten, and a parse failure is logged and leaves
     * storage unchanged.
     */
    static void setCustomSegmentProperty2(Context context, String key, String value) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            String propsString = PreferenceManager.getDefaultSharedPreferences(context).getString(CUSTOM_SEGMENT_PROPS_KEY, null);
            JSONObject segmentProps = propsString != null ? new JSONObject(propsString) : new JSONObject();
            if (segmentProps.has(key) && value == null) {
                segmentProps.remove(key);
            } else {
                segmentProps.put(key, value);
            }
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(CUSTOM_SEGMENT_PROPS_KEY, segmentProps.toString()).apply();
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "setCustomSegmentProperty() failed", e);
        }
    }

    /**
     * A null value is ignored. A value whose "action" is "clear" deletes the stored test. Any
     * other value is stored as its full JSON text, including the action field.
     */
    static void setABTest2(Context context, String key, JSONObject value) {
        if (value == null) {
            return;
        }
        try {
            if (value.optString("action", "").equals("clear")) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().remove(AB_TEST_KEY_PREFIX + key).apply();
            } else {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(AB_TEST_KEY_PREFIX + key, value.toString()).apply();
            }
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "setABTest() failed", e);
        }
    }

    /**
     * For each partner name, the first Partner in its list picks the mediator through the factory,
     * and that mediator's init receives the whole list. A mediator that throws is logged and
     * skipped, so the rest, and the success path after the loop, still run.
     */
    private void initPartners(final Context context, Map<String, List<Partner>> partnerMap) {
        // An empty map calls the callback, then returns before the success timestamp, the
        // receiver and the prefetch steps.
        if (partnerMap.size() == 0) {
            ChocolateLogger.w(TAG, "No partners to initialize, but that's ok.");
            initState = InitState.initialized;
            if (initCallback != null) {
                initCallback.onSuccess();
            }
            return;
        }
        //"get" instance of partner from MediationFactory.
        //note: take first element from list of partners in the Map for init
        for (final String key : partnerMap.keySet()) {
            List<Partner> partners = partnerMap.get(key);
            if (partners != null && partners.size() > 0) {
                final Partner firstPartner = partners.get(0);
                final Mediator mediationPartner =
                        MediationPartnerFactoryUtil.getMediationPartner2(firstPartner, context);
                if (mediationPartner != null) {
                    try {
                        mediationPartner.init(context, partners);
                    } catch (Throwable t) {
                        ChocolateLogger.e(TAG, "mediator.init failed: " + MediatorUtils.getMediatorName(mediationPartner), t);
                    }
                }
            }
        }
        // Records when this successful start-up finished.
        markSuccessTimestamp2(context);

        initState = InitState.initialized;
        if (initCallback != null) {
            initCallback.onSuccess();
        }
        if (!screenReceiverRegistered) {
            screenReceiverRegistered = true;
            // register screen on receiver
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_SCREEN_ON);
                // Registered on the application context, so the receiver is tied to the process
                // rather than to the context that was passed in.
                context.getApplicationContext().registerReceiver(new ScreenStateReceiver(), filter);
            } catch (Throwable t) {
                ChocolateLogger.e(TAG, "failed to register receiver: ", t);
            }
        }
        // Both types present means the interstitial prefetch is started from the rewarded
        // listener's onFinished, so the two requests run one after the other. Types are matched by
        // substring.
        if (hasAdUnitType(partnerMap, "rewardvideo")
                && hasAdUnitType(partnerMap, "interstitial")) {
            // prefetch rewarded, then interstitial
            InternalRewardedAd.prefetch(
                    context,
                    getAdRequest(context),
                    null, new LVDORewardedAdListenerImpl() {
                        @Override
                        void onFinished() {
                            InternalInterstitialAd.prefetch(context, getAdRequest(context), null);
                        }
                    }
            );
        } else if (hasAdUnitType(partnerMap, "rewardvideo")) {
            InternalRewardedAd.prefetch(
                    context,
                    getAdRequest(context),
                    null, new LVDORewardedAdListenerImpl()
            );
        } else if (hasAdUnitType(partnerMap, "interstitial")) {
            InternalInterstitialAd.prefetch(
                    context,
                    getAdRequest(context),
                    null
            );
        }
    }

    /**
     * Example: "banner|320x50" sets type "banner" and size 320x50, or 728x90 on a tablet.
     * "interstitial|0x0" sets the type and leaves the implied size unset. If the size part is not
     * two integers, Integer.parseInt throws, and the exception reaches the per-key catch in
     * parseInitConfig, so that partner is dropped.
     */
    private static void setAdUnitTypeAdSize(Partner partner, String ad_format){
        /*
        * First split by '|' character to get AdFormat at index 0 then split again by 'x' character to get width and height.
         */
        String[] adFormat = ad_format.split("\\|");
        partner.setAdUnitType(adFormat[0].trim());
        String[] imp2 = adFormat[1].split("x");
        if (imp2.length > 1) {
            int width = Integer.parseInt(imp2[0]);
            int height = Integer.parseInt(imp2[1]);
            if (width != 0 && height != 0) {
                if (width == 320 && height == 50 && LVDOAdUtil.isTablet(Chocolate.getContext())) {
                    width = 728;
                    height = 90;
                }
                partner.setImpliedSize(new AdSize(width, height));
            }
        }
        ChocolateLogger.i(TAG, "setAdUnitTypeAdSize. partnerName: " + partner.getPartnerName() + " adUnitType: " + partner.getType() + " Size: " + partner.getImpliedSize());
    }

    /**
     * Uses contains, so a type such as "rewardvideo_x" also matches "rewardvideo". Any exception,
     * for example a null type, is logged and the answer is false.
     */
    private static boolean hasAdUnitType(Map<String, List<Partner>> partnerMap, String adUnitType) {
        try {
            for (String partner : partnerMap.keySet()) {
                List<Partner> list = partnerMap.get(partner);
                if (list != null) {
                    for (Partner p : list) {
                        if (p.getType().contains(adUnitType)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "hasAdUnitType: " + t);
        }
        return false;
    }

    /**
     * Falls back to a new AdRequest on each call without storing it.
     */
    private AdRequest getAdRequest(final Context context) {
        return adRequest != null ? adRequest : new AdRequest(context);
    }

    /**
     * The whole text must be a JSON object, or the exception reaches the caller. App-level fields
     * are read in their own try, so errors there don't stop partner parsing. After that, each
     * top-level key whose value is an object with a partner_name other than CHOCOLATE becomes a
     * Partner. Keys whose values are not objects, such as CountryCode, throw inside the loop, are
     * logged and are skipped.
     */
    static Map<String, List<Partner>> parseInitConfig(String jsonString)
            throws Exception {

        // store app detail
        JSONObject all = new JSONObject(jsonString);
        try {
            if (all.has("StateCode") && all.has("CountryCode")) {
                // stateCode holds the upper-cased CountryCode value and displayState the StateCode
                // value, so the check needs country US and state CA.
                String stateCode = all.getString("CountryCode").toUpperCase();
                String displayState = all.getString("StateCode").toUpperCase();
                if (stateCode.equals("US") && displayState.equals("CA")) {
                    // The stored value is read on a worker thread, so ccpaConsentString may still
                    // hold its old value when this method returns. The given fallback is used when
                    // the preference is absent.
                    LVDOAdUtil.runOnWorkerThread(new Runnable() {
                        @Override
                        public void run(){
                            ccpaConsentString = PreferenceManager.getDefaultSharedPreferences(Chocolate.getContext()).getString("IABUSPrivacy_String", "1NNN");
                        }
                    });
                }
            }
            if (all.has("AppSiteDetail")) {
                JSONObject jo = all.getJSONObject("AppSiteDetail");
                appDomain = optNonNullString(jo, "AppDomain");
                appName = optNonNullString(jo, "AppName");
                appSiteDetail = optNonNullString(jo, "AppSiteDetail");
                appStoreUrl = optNonNullString(jo, "AppStoreUrl");
                category = optNonNullString(jo, "Category");
                publisherDomain = optNonNullString(jo, "PublisherDomain");
                requester = optNonNullString(jo, "Requester");
            }
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "parseInitConfig: " + e);
        }

        // iterate on all keys
        // each key corresponds to different Partner
        Map<String, List<Partner>> partnerMap = new HashMap<String, List<Partner>>();
        Iterator<String> it = all.keys();
        while (it.hasNext()) {
            try {
                JSONObject partnerJo = all.getJSONObject(it.next());
                if (partnerJo.has("partner_name")
                        && !partnerJo.getString("partner_name").equals(LVDOConstants.PARTNER.CHOCOLATE.toString())) {
                    Partner partner = null;
                    // In LIMITED_MEDIATION test mode, only the two partner names compared below
                    // are kept, and every other partner is skipped before parsing.
                    if (ElviZaAds.automatedTestMode == ElviZaAds.AutomatedTestMode.LIMITED_MEDIATION) {
                        if (partnerJo.getString("partner_name").equals(LVDOConstants.PARTNER.GOOGLE.toString()) || partnerJo.getString("partner_name").equals(LVDOConstants.PARTNER.GOOGLEADMOB.toString())) {
                            ChocolateLogger.w(TAG, "AutomatedTestMode is LIMITED_MEDIATION. KEEP: " + partnerJo.getString("partner_name"));
                        } else {
                            ChocolateLogger.w(TAG, "AutomatedTestMode is LIMITED_MEDIATION. SKIP: " + partnerJo.getString("partner_name"));
                            continue;
                        }
                    }
                    partner = PartnerUtil.fromJson(partnerJo);
                    setAdUnitTypeAdSize(partner, partnerJo.getString("ad_format"));
                    // Partners are grouped by name, so several ad units of one partner share the
                    // list passed to its mediator.
                    if (partnerMap.containsKey(partner.getPartnerName())) {
                        partnerMap.get(partner.getPartnerName()).add(partner);
                    } else {
                        List<Partner> partnerList = new ArrayList<Partner>(64);
                        partnerList.add(partner);
                        partnerMap.put(partner.getPartnerName(), partnerList);
                    }
                }
            } catch (Exception e) {
                ChocolateLogger.e(TAG, "parseInitConfig: ", e);
            }
        }
        return partnerMap;
    }

    /**
     * Returns null when nothing is stored under the prefixed key, or when the stored text does not
     * parse.
     */
    static JSONObject getABTest2(Context context, String key) {
        try {
            String testString = PreferenceManager.getDefaultSharedPreferences(context).getString(AB_TEST_KEY_PREFIX + key, null);
            return testString != null ? new JSONObject(testString) : null;
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "getABTest() failed", e);
        }
        return null;
    }

    /**
     * A null callback or request keeps the stored one. The retry limit is checked before the busy
     * check, because the retry path resets the state to not_initialized before calling back in.
     * Trace: first IOException makes the count 1 and a new thread runs. The second makes it 2, and
     * the next call reports failure. That gives two download attempts at most.
     */
    private void initPostGDPR(final Context context, final String apiKey, final AdRequest request, final InitCallback callback) {
        ChocolateLogger.d(TAG, "initPostGDPR");
        Chocolate.setContext(context);
        if (callback != null) {
            initCallback = callback;
        }
        LVDOAdUtil.saveApiKey(context, apiKey);
        adRequest = request != null ? request : adRequest;

        if (retryCount >= 2) {
            retryCount = 0;
            initState = InitState.failed;
            if (initCallback != null) {
                initCallback.onError("init failed. please try again.");
            }
            return;
        } else if (initState == InitState.initializing) {
            ChocolateLogger.w(TAG, "init alreadying initializing: " + apiKey);
            return;
        }
        initState = InitState.initializing;
        // make config call
        Thread t = new Thread() {
            @Override
            public void run() {
                // Set inside the thread, so the timeout counts from when the download actually
                // starts.
                initStartTime = System.currentTimeMillis();
                try {
                    ChocolateLogger.d(TAG, "getInitConfig() retryCount: " + retryCount);
                    fetchInitConfig(context, apiKey);
                } catch (IOException e) {
                    // if it's an IO issue (socket error, DNS lookup), retry
                    retryCount++;
                    initState = InitState.not_initialized;
                    // Retries from this worker thread with the current stored callback, not the
                    // argument first passed in.
                    initPostGDPR(context, apiKey, request, initCallback);
                } catch (Throwable t) {
                    // otherwise, fail
                    ChocolateLogger.e(TAG, "Chocolate.init() failed", t);
                    initState = InitState.failed;

                    // fire callback with error
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (initCallback != null) {
                                initCallback.onError("init failed. please try again.");
                            }
                        }
                    };
                    // Errors other than IOException are reported on the UI thread.
                    LVDOAdUtil.runOnUiThread(runnable);
                }
            }
        };
        t.start();
    }

     /**
      * Returns null when nothing is stored, when the key is absent, or when the stored text does
      * not parse.
      */
     static String getCustomSegmentProperty2(Context context, String key) {
        try {
            String propsString = PreferenceManager.getDefaultSharedPreferences(context).getString(CUSTOM_SEGMENT_PROPS_KEY, null);
            return propsString != null ? new JSONObject(propsString).optString(key, null) : null;
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "getCustomSegmentProperty() failed", e);
        }
        return null;
    }

     static JSONObject getAllCustomSegmentProperties2(Context context) {
        try {
            String propsString = PreferenceManager.getDefaultSharedPreferences(context).getString(CUSTOM_SEGMENT_PROPS_KEY, null);
            return propsString != null ? new JSONObject(propsString) : null;
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "getAllCustomSegmentProperties() failed", e);
        }
        return null;
    }

     /**
      * Defaults to 1 when nothing is stored, while incrementSession2 starts from 0, so its first
      * increment also stores 1.
      */
     static int getSessionCount(Context context) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(SESSION_COUNT_KEY, 1);
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "incrementSession() failed", e);
        }
        return 1;
    }

     /**
      * Returns the raw stored count without checking whether its cap window is still open.
      */
     static int getImpressionCount(Context context, String adUnitId) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(adUnitId + IMPR_COUNT_SUFFIX, 0);
    }

    /**
     * An IOException from the download reaches the thread's retry handler, and any other
     * exception, parse errors included, reaches its failure handler. If the download ends more
     * than 12 s after initStartTime, the result is dropped and failure is reported. Otherwise the
     * parsed map replaces partnerMap before the partners are set up.
     */
    private void fetchInitConfig(Context context, String apiKey)
            throws Exception {

        // make network call
        CachedHttpMessage message =
                new CachedHttpMessage(
                        context,
                        apiKey,
                        getInitConfigUrl(apiKey));
        String initConfigResponse = message.getString();
        if (System.currentTimeMillis() - initStartTime > INIT_TIMEOUT_MS) {
            ChocolateLogger.e(TAG, "Chocolate.init() timed out: "
                    + (System.currentTimeMillis() - initStartTime));
            initState = InitState.failed;
            // fire init callback with error if not null
            if (initCallback != null) {
                initCallback.onError("init failed. please try again.");
            }
            return;
        }
        // success
        partnerMap = parseInitConfig(initConfigResponse);
        retryCount = 0;
        initPartners(context, partnerMap);
    }

    private void markSuccessTimestamp2(Context context) {
        try {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(INIT_TIMESTAMP_KEY, System.currentTimeMillis()).apply();
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "markSuccessTimestamp() failed", e);
        }
    }

    /**
     * With all three keys gone, the next getAdBlockStatus sees no window and no last impression,
     * so the tag is not blocked.
     */
    static void clearImpressionData(Context context, String adUnitId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().
                remove(adUnitId + IMPR_COUNT_SUFFIX).
                remove(adUnitId + LAST_TS_SUFFIX).
                remove(adUnitId + START_TS_SUFFIX).apply();
    }

    /**
     * Returns the live map, which each successful config parse replaces.
     */
    Map<String, List<Partner>> getPartnerMap() {
        return partnerMap;
    }

    /*
     * returns the current init state; an initialization
     * running longer than the timeout is marked as failed
     */
    InitState getInitState() {
        // check timeout
        if (System.currentTimeMillis() - initStartTime > INIT_TIMEOUT_MS
                && initState == InitState.initializing) {
            // Changing the field here means later isInitializing and isInitialized calls also see
            // the failure.
            initState = InitState.failed;
        }
        return initState;
    }

    boolean isInitialized() {
        return initState == InitState.initialized;
    }

    /**
     * Skips the GDPR check and starts directly with the saved key. The null callback keeps any
     * callback already stored. If no key is found, only a warning is logged and the state does not
     * change.
     */
    void initWithStoredApiKey(final Context context) {
        adRequest = adRequest != null ? adRequest : new AdRequest(context);
        LVDOAdUtil.fetchApiKey(context, new LVDOAdUtil.ApiKeyCallback() {
            @Override
            public void onApiKeyNotFound() {
                ChocolateLogger.w(TAG, "onApiKeyNotFound");
            }

            @Override
            public void onFoundApiKey(final String key) {
                initPostGDPR(context, key, adRequest, null);
            }
        });
    }

    boolean isInitializing() {
        return initState == InitState.initializing;
    }

    /**
     * Example: last counted session 10 minutes ago means nothing changes, and the timestamp is not
     * refreshed either. The 30 minutes therefore count from the last counted session, not from the
     * last activity. At 45 minutes, the count goes up by one and the timestamp becomes now.
     */
    static void incrementSession2(Context context) {
        try {
            long lastTs = PreferenceManager.getDefaultSharedPreferences(context).getLong(LAST_SESSION_KEY, 0);
            if (System.currentTimeMillis() - lastTs > SESSION_TIMEOUT_MS) {
                int count = PreferenceManager.getDefaultSharedPreferences(context).getInt(SESSION_COUNT_KEY, 0);
                PreferenceManager.getDefaultSharedPreferences(context).edit().
                        putInt(SESSION_COUNT_KEY, ++count).
                        putLong(LAST_SESSION_KEY, System.currentTimeMillis()).apply();
            }
        } catch (Exception e) {
            ChocolateLogger.e(TAG, "incrementSession() failed", e);
        }
    }

    /**
     * Only a non-empty key is saved here, but the key is passed on to initPostGDPR either way. The
     * config download starts only when the GDPR listener reports status 0. Any other status resets
     * the state without calling the callback.
     */
    void init2(final Context context, final String apiKey,
               final AdRequest request2,
               final InitCallback callback) {
        Chocolate.setContext(context);
        ChocolateLogger.d(TAG, "init() app version code: " + LVDOAdUtil.getAppVersionCode());
        if (callback != null) {
            initCallback = callback;
        }
        if (!TextUtils.isEmpty(apiKey)) {
            LVDOAdUtil.saveApiKey(context, apiKey);
        }
        adRequest = request2 != null ? request2 : adRequest;

        GDPRUtil.checkGDPRStatus(context, new GDPRUtil.GDPRStatusListener() {
            @Override
            public void onGDPRStatus(int status) {
                if (status != 0) {
                    initState = InitState.not_initialized;
                } else {
                    initPostGDPR(context, apiKey, request2, callback);
                }
            }
        });
    }
}
