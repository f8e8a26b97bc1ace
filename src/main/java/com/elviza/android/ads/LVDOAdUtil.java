/*
 * Collects static helpers for the ad SDK. They read device and app facts such as the advertising
 * id, Android id, version, connectivity, battery and tablet flag, and they move work onto a worker
 * thread or the main thread. They also report mediators for tracking, hash strings and keep the
 * API key. The API key lives in a static field backed by the default shared preferences:
 * loadApiKey and fetchApiKey fill the field from prefs, saveApiKey writes both, and getApiKey
 * reads only the field. Tracking methods hand mediators to TrackingHelper or queue an HTTP GET on
 * WorkQueueManager. fireTrackEvent2, fireTrackEventWithLabel and handleExpiredMediators lock on
 * the class, so their reports do not interleave.
 */
package com.elviza.android.ads;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

/**
 * Holds only static members; the private constructor stops any instance from being made.
 */
public final class LVDOAdUtil {

    /**
     * Event labels and a broadcast action name, visible across the package.
     */
    static final String eventShownError = "ShownError",
            eventLoad = "Load",
            eventFail = "Fail",
            eventClose = "Close",
            eventClick = "Click",
            localBroadcastAction = "ChocolateLocalBroadcastMessage";
    /**
     * Some log calls below pass the literal "LVDOAdUtil" instead of logTag, so a rename must touch
     * both.
     */
    private static final String logTag = "LVDOAdUtil",
            /**
             * key to save API key in shared prefs.
             */
            apiKeyPrefKey = "com.vdopia.ads.lw.API_KEY";
    /**
     * isLowMemory returns true when the unclaimed share of the maximum heap is at or below this
     * many percent.
     */
    private static final float lowMemoryPercent = 5f; //5%
    /**
     * One formatter shared by every caller; its pattern carries no zone, so the zone set in the
     * static block decides what time it prints.
     */
    static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * In-memory copy of the API key; it stays null until loadApiKey finds a stored value,
     * saveApiKey runs, or fetchApiKey's post step sets it.
     */
    private static String apiKey;

    static {
        // Makes formatCurrentTime print GMT whatever the device zone is; for example, 14:00 local
        // time at +02:00 prints as 12:00.
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    private LVDOAdUtil() {
    }

    /**
     * Maps a numeric code to a status: 0, 2 and 3 give RESPONSE_EMPTY, 1 gives MALFORMED_RESPONSE,
     * and any other value, including negatives, gives NON_SECURE (for example, 7 gives
     * NON_SECURE).
     */
    static LVDOConstants.LVDOAdStatus toAdStatus(int code) {
        switch (code) {
            case 0:
            case 2:
            case 3:
                return LVDOConstants.LVDOAdStatus.RESPONSE_EMPTY;
            case 1:
                return LVDOConstants.LVDOAdStatus.MALFORMED_RESPONSE;
            default:
                return LVDOConstants.LVDOAdStatus.NON_SECURE;
        }
    }

    /**
     * Reads the whole raw resource into memory in 4 KB chunks and decodes it with the platform
     * default charset; any IOException from opening or reading goes to the caller.
     */
    static String readRawResource(Context context, int resourceId) throws IOException {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 4];
        int iRead;
        // read returns -1 only at the end of the stream, and only iRead bytes are copied because
        // the last chunk is usually short of the buffer size.
        while ((iRead = inputStream.read(buffer)) != -1) {
            bytes.write(buffer, 0, iRead);
        }
        inputStream.close();
        return bytes.toString();
    }

    /**
     * Same chunked read as readRawResource, but for a file under the app's assets, named by its
     * path.
     */
    static String readAssetResource(Context context, String asset) throws IOException {
        InputStream inputStream = context.getAssets().open(asset);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024 * 4];
        int iRead;
        while ((iRead = inputStream.read(buffer)) != -1) {
            bytes.write(buffer, 0, iRead);
        }
        inputStream.close();
        return bytes.toString();
    }

    /**
     * Appends the hashed account e-mail, the hashed phone number and the geo type
     * to the parameters of the given request.
     */
    static String buildRequestUrl(AdRequest app, Context context) {
        // A null request yields an empty string; otherwise the text starts with the request's
        // targeting params and fields are appended with no separator before them, each ending in
        // "|" except geoType.
        String baseUrl = "";
        if (app != null) {
            baseUrl = app.getTargetingParams();
            try {
                // Each lookup has its own try, so a failing email lookup still lets the phone hash
                // and geoType be added; a result of, say, "...emailhash=<32 hex>|telhash=<32
                // hex>|geoType=2" needs both lookups to succeed.
                String acctMail = findAccountEmail(context);
                if (!TextUtils.isEmpty(acctMail)) {
                    // md5Hex yields 32 uppercase hex digits, so the raw address is never appended.
                    baseUrl += "emailhash=" +
                            md5Hex(acctMail) + "|";
                }
            } catch (Exception e) {
                ChocolateLogger.e(logTag, "" + e);
            }
            try {
                String mbn = getPhoneNumber(context);
                if (!TextUtils.isEmpty(mbn)) {
                    baseUrl += "telhash=" + md5Hex(mbn) + "|";
                }
            } catch (Exception e) {
                ChocolateLogger.e(logTag, "" + e);
            }
            // geoType is 1 when a location is set, else 3 when a geo value is set, else 2; a
            // location wins when both are present.
            String geoType = "2";
            if (app.getLocation() != null) {
                geoType = "1";
            } else if (app.getGeo() != null) {
                geoType = "3";
            }
            try {
                baseUrl += "geoType=" + geoType;
            } catch (Exception e) {
                ChocolateLogger.e(logTag, "" + e);
            }
        }
        return baseUrl;
    }

    /**
     * Uses normal thread priority; see runOnWorkerThreadWithPriority for when the work really
     * leaves the calling thread.
     */
    static Thread runOnWorkerThread(final Runnable runnable) {
        return runOnWorkerThreadWithPriority(runnable, Thread.NORM_PRIORITY);
    }

    /**
     * Only a call from the main thread starts a new thread. A call from any other thread runs the
     * task inline, ignores the priority and returns the current thread, so callers must not assume
     * the work is asynchronous.
     */
    static Thread runOnWorkerThreadWithPriority(final Runnable runnable, int priority) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Thread thread = new Thread(wrapRunnable(runnable));
            thread.setPriority(priority);
            thread.start();
            return thread;
        } else {
            try {
                // The inline path catches only Exception, while the new-thread path is wrapped to
                // catch any Throwable.
                runnable.run();
            } catch (Exception e) {
                ChocolateLogger.e(logTag, "runOnWorkerThread failed:", e);
            }
            return Thread.currentThread();
        }
    }

    /**
     * The Play Services call blocks and must not run on the main thread, which is why it goes
     * through runOnWorkerThread.
     */
    static void fetchAdvertisingId(final Context context) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // isEmpty covers both null and "", so the lookup is skipped once an id is held; a
                // failed lookup leaves the field unset and the next call tries again.
                if (TextUtils.isEmpty(LVDOConstants.advertisingId)) {
                    try {
                        LVDOConstants.advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                        ChocolateLogger.d(logTag, "ADIDENTIFIER : " + LVDOConstants.advertisingId);
                    } catch (Throwable t) {
                        ChocolateLogger.e(logTag, "Error getting Google Play Services AD ID: " + t);
                    }
                }
            }
        };
        runOnWorkerThread(runnable);
    }

    /**
     * The package's own AsyncTask runs loadApiKey in the background, then onPostExecute stores the
     * result and calls exactly one callback method.
     */
    static void fetchApiKey(final Context context, final ApiKeyCallback callback) {
        AsyncTask<Void, String> apiKeyTask = new AsyncTask<Void, String>() {
            @Override
            protected String doInBackground(Void... nothings) {
                String key = loadApiKey(context);
                return key;
            }

            @Override
            protected void onPostExecute(String key) {
                // A null result also overwrites the cached key with null before onApiKeyNotFound
                // is called.
                apiKey = key;
                if (apiKey != null) {
                    callback.onFoundApiKey(apiKey);
                } else {
                    callback.onApiKeyNotFound();
                }
            }
        };
        apiKeyTask.execute();
    }

    /**
     * Reports a tracking event for the given mediator.
     * <p/>
     * A null mediator is only logged.
     */
    static void fireTrackEvent2(final Mediator mediator) {
        // The class lock serializes this with fireTrackEventWithLabel and handleExpiredMediators,
        // so a tracking report cannot interleave with an expiry pass.
        synchronized (LVDOAdUtil.class) {
            if (mediator != null) {
                // finally fire the tracking beacon !
                TrackingHelper.trackMediator(Chocolate.getContext(), mediator);
            } else {
                ChocolateLogger.e("trklogs", "fireTrackEvent(mediator == null) please investigate!");
            }
        }
    }


    /**
     * Call this method to fire a 'Measure' beacon for the given provided mediator.
     *
     * @param measure  shown, click...
     */
    static void fireImpressionOrClickTrack2(Mediator mediator, final String measure) {
        // Unlike fireTrackEvent2 this takes no lock; the CPM, ad unit id and response time are
        // turned into text by string concatenation before being handed to TrackingHelper with the
        // auction id and notify and render URLs.
        if (mediator != null) {

            TrackingHelper.trackAndPost(Chocolate.getContext(),
                    mediator.getAuctionId(),
                    measure,
                    mediator.mPartner.getPartnerId(),
                    "" + mediator.mPartner.getCpm(),
                    "" + mediator.mPartner.getAdUnitId(),
                    "" + mediator.getResponseTime(),
                    mediator.getNotifyUrl(),
                    mediator.getRenderUrl());

        } else {
            ChocolateLogger.d("trklogs", "fireImpressionOrClickTrack() failed. mediator null.  please investigate.  measure: " + measure);
        }
    }

    static void fireRewardAdCompleteTrack2(Mediator mediator, String bidTokenEncrypted2, String rewardedUserId, String rewardedName, String rewardedAmount, boolean isPostbackEnabled) {
        // A null mediator is logged with all reward values and nothing is sent.
        if (mediator == null) {
            ChocolateLogger.e("trklogs", "fireRewardAdCompleteTrack() failed. uuuuuu. mediator: " + mediator + " rewardedUserId: " + rewardedUserId + " rewardedName: " + rewardedName + " rewardedAmount: " + rewardedAmount + " isS2SEnabled: " + isPostbackEnabled);
            return;
        }

        // The mediator builds the reward URL from the token, user, reward name and amount, its own
        // auction id and the postback flag; the result is logged, then queued as a GET.
        String trackingUrl = mediator.buildRewardAdTrackingUrl(bidTokenEncrypted2, rewardedUserId, rewardedName, rewardedAmount, mediator.getAuctionId(), isPostbackEnabled);
        ChocolateLogger.i(logTag, "fireRewardAdCompleteTrack. uuuuu. isS2SEnabled: " + isPostbackEnabled + " final url: " + trackingUrl);

        executeHttpGet(trackingUrl,
                MediatorUtils.getPartnerName(mediator),
                "reward complete");
    }

    /**
     * Builds an HttpGetRunnable from the shared WorkQueueManager instance, the URL and the string
     * "insecure", and enqueues it on that same manager.
     */
    static void executeHttpGet(String url, String referer, String label) {
        ChocolateLogger.i(logTag, "executeHttpGet uuuuu. url: " + url);

        WorkQueueManager manager = WorkQueueManager.getInstance();
        HttpGetRunnable httpGetRunnable = new HttpGetRunnable(manager, url, "insecure");

        manager.enqueue(httpGetRunnable);
    }


    /**
     * Clears each mediator on the main thread; runOnUiThread runs it at once when already there,
     * otherwise posts it.
     */
    static void clearResources2(final List<Mediator> mList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check sits inside the runnable, so a null list still posts a task that
                // does nothing.
                if (mList == null) return;
                for (int gg = 0; gg < mList.size(); gg++) {
                    // Each clear has its own try, so one failing mediator is logged and the rest
                    // are still cleared.
                    try {
                        Mediator med = mList.get(gg);
                        med.clear();
                    } catch (Exception e) {
                        ChocolateLogger.e(logTag, "clearResources() failed", e);
                    }
                }
            }
        });
    }


    /**
     * Marks available ads as lost and ads without a status as timed out
     * (or empty responses when they answered before the timeout),
     * then reports all of them for tracking.
     */
    static void handleExpiredMediators(List<Mediator> toCheckCopy, boolean extendedAdTimeoutForBids, String requestId) {
        // The class lock is held across the whole pass, including sending trackers, so concurrent
        // tracking calls wait until the report is out.
        synchronized (LVDOAdUtil.class) {
            List<Mediator> lostOpportunities = new ArrayList<>(16);
            for (int g = 0; g < toCheckCopy.size(); g++) {
                Mediator med = toCheckCopy.get(g);
                // Mediators with a status other than AD_AVAILABLE or null are neither changed nor
                // reported.
                if (med.getAdStatus() == LVDOConstants.LVDOAdStatus.AD_AVAILABLE) {
                    med.setAdStatus(LVDOConstants.LVDOAdStatus.LOST);
                    // Marks this partner's request, keyed by requestId, as no longer in progress.
                    MediationStateManager.setAdRequestInProgress2(MediatorUtils.getPartnerName(med), requestId, false);
                    lostOpportunities.add(med);
                } else if (med.getAdStatus() == null) {
                    // timeout case - this is a normal case when the task is finished and it is still ad status null
                    med.setAdStatus(LVDOConstants.LVDOAdStatus.TIMEOUT);
                    MediationStateManager.setAdRequestInProgress2(MediatorUtils.getPartnerName(med), requestId, false);
                    // TIMEOUT stays only when the response time reached the threshold: 35000 with
                    // the extended bid timeout, 6000 without. For example, 4000 without extension
                    // becomes RESPONSE_EMPTY, 8000 stays TIMEOUT, and 20000 with extension becomes
                    // RESPONSE_EMPTY.
                    if (extendedAdTimeoutForBids) {
                        if (med.getResponseTime() < 35000L) {
                            med.setAdStatus(LVDOConstants.LVDOAdStatus.RESPONSE_EMPTY); // means no response from network
                        }
                    } else {
                        if (med.getResponseTime() < 6000L) {
                            med.setAdStatus(LVDOConstants.LVDOAdStatus.RESPONSE_EMPTY); // means no response from network
                        }
                    }

                    lostOpportunities.add(med);
                }
            }

            // fire off event.
            TrackingHelper.sendTrackersImmediately(Chocolate.getContext(), lostOpportunities);
        }
    }


    /**
     * Cached version code; it stays null until a lookup succeeds, so a failed lookup is retried on
     * the next call.
     */
    private static Long cachedVersionCode;

    /**
     * Returns 0 when the package lookup fails, and that 0 is not cached.
     */
    static long getAppVersionCode() {
        if (cachedVersionCode != null) {
            return cachedVersionCode;
        }
        try {
            Context context = Chocolate.getContext();
            PackageInfo pInfo = Chocolate.getContext().getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            // API 28 added getLongVersionCode; older releases only have the int versionCode, which
            // is widened to long.
            if (Build.VERSION.SDK_INT >= 28) {
                cachedVersionCode = pInfo.getLongVersionCode();
            } else {
                cachedVersionCode = (long) pInfo.versionCode;
            }
            return cachedVersionCode;
        } catch (Exception e) {
            ChocolateLogger.e(logTag, "getAppVersionCode failed: " + e);
        }
        return 0L;
    }

    /**
     * wraps runnable in try catch
     */
    private static Runnable wrapRunnable(final Runnable runnable) {
        // Catches every Throwable, Errors included, so a failing task on its own thread or posted
        // to the main Handler is logged instead of reaching the default uncaught handler and
        // ending the process.
        return new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable throwable) {
                    ChocolateLogger.e(logTag, "wrapped runnable failed:", throwable);
                }
            }
        };
    }

    /**
     * Prefers the advertising id fetched by fetchAdvertisingId and falls back to ANDROID_ID; an
     * exception yields the fixed marker "fallback-error".
     */
    static
    String getAdIdentifier(Context pContext) {
        try {
            return LVDOConstants.advertisingId != null ?
                    LVDOConstants.advertisingId :
                    Settings.Secure.getString(pContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception error) {
            ChocolateLogger.e(logTag, "getAdIdentifier failed", error);
            return "fallback-error";
        }
    }

    /**
     * Returns the SHA-256 of the UTF-8 bytes as 64 lowercase hex digits, unlike md5Hex, which uses
     * uppercase; a null input throws.
     */
    static String sha256Hex(final String pInputText)
            throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = pInputText.getBytes("UTF-8");
        byte[] digest = messageDigest.digest(bytes);

        StringBuilder result = new StringBuilder(digest.length * 2);
        for (int g = 0; g < digest.length; g++) {
            // Masking with 0xFF turns the signed byte into 0 to 255, so -1 gives "ff"; 10 gives
            // "a", which the next check pads to "0a".
            String halfbyte = Integer.toHexString(digest[g] & 0xFF);
            if (halfbyte.length() == 1)
                result.append('0');
            result.append(halfbyte);
        }
        return result.toString();
    }

    /**
     * Reports a tracking event with the given label for the given mediator.
     * <p/>
     * A null mediator is only logged.
     */
    static void fireTrackEventWithLabel(Mediator mediator, String label) {
        // Takes the same class lock as fireTrackEvent2 and handleExpiredMediators.
        synchronized (LVDOAdUtil.class) {
            if (mediator != null) {
                // finally fire the tracking beacon !
                TrackingHelper.trackMediatorEvent(Chocolate.getContext(), mediator, label);
            } else {
                ChocolateLogger.e("trklogs", "fireTrackEvent(mediator == null) please investigate!");
            }
        }
    }

    /**
     * Prints year-month-day and 24-hour time in GMT using the shared formatter.
     */
    static String formatCurrentTime() {
        return dateFormat.format(new Date());
    }

    /**
     * Returns the cached key when present; otherwise it reads prefs and caches a stored value. A
     * missing key returns null and leaves the cache null, so later calls read prefs again.
     */
    static String loadApiKey(Context context) {
        if (apiKey != null) return apiKey;
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String key = prefs.getString(apiKeyPrefKey, null);
            if (key != null) {
                apiKey = key;
            }
            return key;
        } catch (Exception e) {
            ChocolateLogger.e(logTag, "getApiKey() failed", e);
        }
        return null;
    }

    /**
     * Null or empty input returns an empty string; otherwise the MD5 of the default-charset bytes
     * is printed as 32 uppercase hex digits.
     */
    private static String md5Hex(String message) {
        String d = "";
        if (message != null && message.length() > 0) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(message.getBytes());
                // BigInteger(1, ...) treats the digest as positive, and %032X pads leading zeros,
                // so a digest starting with byte 0x0F keeps its "0F" instead of losing the leading
                // zero.
                d = String.format(Locale.US, "%032X", new BigInteger(1, md.digest()));
            } catch (final NoSuchAlgorithmException ignore) {
                ChocolateLogger.info(logTag, ignore);
                return message.substring(0, 32);
            }
        }
        return d;
    }

    /**
     * fetchApiKey calls exactly one of these methods per fetch, depending on whether a key was
     * found.
     */
    interface ApiKeyCallback {
        void onFoundApiKey(String apiKey);

        void onApiKeyNotFound();
    }

    /**
     * Obtains the application label, or an empty string without a context.
     */
    static String getAppName(Context context) {
        // A null context yields an empty string.
        if (context == null) {
            return "";
        }
        String appName = context.getApplicationInfo()
                .loadLabel(context.getPackageManager()).toString();
        ChocolateLogger.v("medlogs", "app name is .." + appName);
        return appName;
    }

    /**
     * Formats a tag suffix for log messages, or an empty string without a tag.
     */
    static private String formatTag(String tag) {
        // For example, "x" becomes " TAG: x"; the leading space lets the result be appended
        // straight to a message.
        return tag == null ? "" : " TAG: " + tag;
    }


    /**
     * Check if device memory is lower than a test percentage
     *
     * @return true if memory is lower than the test percentage
     */
    static boolean isLowMemory() {
        try {
            long maxMemory = Runtime.getRuntime().maxMemory();
            long totalMemory = Runtime.getRuntime().totalMemory();
            // The cast forces float division; integer division would give only 0 or 1. For
            // example, max 256 and total 248 give 1 - 0.96875 = 0.03125, which is 3.125 percent,
            // at most 5, so the result is true; total 200 gives 21.875, so false.
            float percentage = 1.0f - totalMemory / (float) maxMemory;
            return percentage * 100 <= lowMemoryPercent;
        } catch (Exception e) {
            ChocolateLogger.e("LVDOAdUtil", "isLowMemory failed ", e);
            return false;
        }
    }

    /**
     * Returns 0 for null, non-numeric or out-of-int-range input, so a parsed "0" cannot be told
     * apart from a failure.
     */
    static int parseIntOrZero(String str) {
        if (str != null) {
            try {
                return Integer.parseInt(str);
            } catch (Throwable t) {

            }
        }
        return 0;
    }

    /**
     * Obtains the application version name, or an empty string without a context.
     */
    static String getAppVersionName(Context context) {
        // A null context yields an empty string; a package that cannot be found yields "Unknown".
        if (context == null) {
            return "";
        }
        String appVersionName = "Unknown";
        PackageManager uPackageManager = context.getPackageManager();
        try {
            PackageInfo uPackageInfo = uPackageManager.getPackageInfo(
                    context.getPackageName(), 0);
            appVersionName = uPackageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            ChocolateLogger.info("LVDOAdUtil", e);
        }
        return appVersionName;
    }

    /**
     * Obtains application package name
     */
    static String getAppPackageName(Context context) {
        // Reads the package name through the application context.
        if (context == null) return "";

        Context appContext = context.getApplicationContext();
        String actualAppName = appContext.getPackageName();
        ChocolateLogger.v("medlogs", "app bundle is .." + actualAppName);
        return actualAppName;
    }

    /**
     * The context must be non-null.
     */
    static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }


    public static int getAdSoundResource() {
        return R.raw.ad_bg_sound;
    }

    /**
     * Reads only the cached field, never prefs, so it stays null until loadApiKey, fetchApiKey or
     * saveApiKey has set it.
     */
    public static String getApiKey() {
        return apiKey;
    }

    /**
     * To calculate the visible view percentage
     */
    public static int getViewDisplayPercentage(View view, View root) {
        Rect rect = new Rect();
        if (root != null) {
            root.getHitRect(rect);
        }
        // getLocalVisibleRect returns false when no part of the view is visible, which gives 0.
        // Otherwise the visible area is divided by the full area and truncated, so a 100x200 view
        // with a 100x50 visible part gives 5000 / 20000 = 25.
        if (view.getLocalVisibleRect(rect)) {
            // More than 0% of the view is visible
            int origArea = view.getHeight() * view.getWidth();
            int visibleArea = rect.height() * rect.width();
            return (int) ((((double) visibleArea) / origArea) * 100);
        }
        return 0;
    }

    public static View getViewParent(View view) {
        // The parent must be a View, or null, for this cast to succeed.
        return (View) view.getParent();
    }

    /**
     * Gives "tablet" only when the isTablet resource is true; a null context or a failed lookup
     * gives "phone".
     */
    static String getDeviceType(Context mContext){
        return LVDOAdUtil.isTablet(mContext) ? "tablet" : "phone";
    }

    /**
     * Returns the first account name that matches the email pattern, or null when none match or
     * any Throwable occurs, such as a missing permission.
     */
    private static String findAccountEmail(final Context context) {
        try {
            final Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            final Account[] retrievedAccounts = AccountManager.get(context).getAccounts();
            for (Account account : retrievedAccounts) {
                if (emailPattern.matcher(account.name).matches()) {
                    String possibleEmail = account.name;
                    log("LVDOAdUtil","possibleEmail: "+possibleEmail);
                    return possibleEmail;
                }
            }
        } catch (Throwable t) {
            ChocolateLogger.w("LVDOAdUtil", "can't get email: " + t);
        }
        return null;
    }


    /**
     * Reaches the same Play Services lookup by reflection; every error, including a missing class,
     * goes to the caller.
     */
    private static String getAdIdViaReflection(final Context context) throws Throwable {
        final Class gpsAdInfoClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
        final Method getAdvertisingIdInfoMethod = gpsAdInfoClass.getMethod("getAdvertisingIdInfo", Context.class);
        getAdvertisingIdInfoMethod.setAccessible(true);
        Object gpsAdInfo = getAdvertisingIdInfoMethod.invoke(null, context);
        final Method getIdMethod = gpsAdInfo.getClass().getMethod("getId");
        return (String) getIdMethod.invoke(gpsAdInfo);
    }

    static String getInternetConnectionType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            // A null active network counts as connected here, so it and any connected non-Wi-Fi
            // type report "cellular"; only a network that exists but is not connected gives null.
            boolean connected = activeNetworkInfo == null || activeNetworkInfo.isConnected();
            if (!connected) {
                return null;
            } else {
                if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return "wifi";
                } else {
                    return "cellular";
                }
            }
        } catch (Exception e) {
            ChocolateLogger.e("LVDOAdUtil", "getInternetConnectionType failed: ", e);
            return null;
        }
    }

    /**
     * getLine1Number needs a phone permission; the lint warning is suppressed and a
     * SecurityException is caught as a Throwable and turned into null.
     */
    @SuppressLint("MissingPermission")
    private static String getPhoneNumber(Context context) {
        try {
            TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            if(telephonyManager!=null) {
                return telephonyManager.getLine1Number();
            }
        } catch (Throwable t) {
            ChocolateLogger.w("LVDOAdUtil", "can't get mobile number: " + t);
        }
        return null;
    }

    public static void log(String tag,String message) {
        // Null messages are dropped rather than passed to the logger.
        if (message == null) {
            return;
        }
        ChocolateLogger.d(tag,message);
    }

    static boolean isCharging2(Context context) {
        boolean isCharging = false;
        // BatteryManager.isCharging exists from API 23 (M); on older releases this always reports
        // false.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            isCharging = batteryManager.isCharging();
        }
        return isCharging;
    }

    static boolean isTablet(Context context) {
        boolean bool = false;
        if (context == null) return bool;
        try {
            // The isTablet flag comes from a resource; a missing resource is logged and reads as
            // false.
            bool = context.getResources().getBoolean(R.bool.isTablet);
        } catch (Throwable e) {
            ChocolateLogger.e("LVDOAdUtil", "Resources.NotFoundException isTablet : " + e);
        }
        return bool;
    }
    static boolean shouldSkipCheck(Context context) {
        // Returns false for every context; the argument is not read.
        return false;
    }

    static boolean isInternetAvailable(Context context) {
        if (context == null) {
            ChocolateLogger.w("LVDOAdUtil", "context is null");
            return false;
        }
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Only a non-null active network that reports connected counts as available.
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            ChocolateLogger.e("LVDOAdUtil", "isInternetAvailable failed: ", e);
        }
        return false;
    }

    public static void postDelayed(Runnable runnable, long millis) {
        // Always posts to the main looper, even when called from the main thread, and wraps the
        // task so a throw is only logged.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(wrapRunnable(runnable), millis);
    }

    public static void runOnUiThread(final Runnable runnable) {

        // On the main thread the task runs at once, before this method returns; from other threads
        // it is posted and runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {

            try {
                runnable.run();
            } catch (Throwable t) {
                ChocolateLogger.e("LVDOAdUtil", "runOnUiThread failed",t);
            }

        } else {
            new Handler(Looper.getMainLooper()).post(wrapRunnable(runnable));
        }
    }

    public static void saveApiKey(Context context, String key) {
        try {
            // The cache is updated first, so getApiKey sees the new key even if the prefs write
            // fails; apply writes to disk asynchronously.
            apiKey = key;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefs.edit().putString(apiKeyPrefKey, key).apply();
        } catch (Exception e) {
            ChocolateLogger.e(logTag, "saveApiKey() failed"
                    , e);
        }
    }

}
