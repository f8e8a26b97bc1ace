/*
 * Builds ad request URLs by replacing bracketed placeholder tokens in a URL template with values
 * taken from the API key, the ad request, the ad size and the device. buildAdUrl appends a fixed
 * query template to the base URL. It fills that template from one map built in three stages:
 * buildVastParams, addDeviceParams called inside it, then addRequestParams. Finally it appends
 * fixed trailing parameters. fillTemplate instead fills a caller-supplied template from default
 * values and then signs it with an MD5 hex digest. The class keeps no state: each call builds
 * fresh maps and reads the clock again.
 */
package com.elviza.android.ads;

import android.content.Context;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

final class ChocolateAdUrlBuilder {
    /**
     * Placeholder keys are regular expressions with escaped brackets, because replaceVariables and
     * signUrl pass them to replaceAll and replaceFirst. Each one matches its literal token, so
     * this one matches [vdo_ai] in a template.
     */
    private static final String AI_PLACEHOLDER = "\\[vdo_ai\\]";
    private static final String AK_PLACEHOLDER = "\\[vdo_ak\\]";
    private static final String CI_PLACEHOLDER = "\\[vdo_ci\\]";
    private static final String CONTAINER_PLACEHOLDER = "\\[vdo_container\\]";
    private static final String CALLER_PLACEHOLDER = "\\[vdo_caller\\]";
    private static final String DU_PLACEHOLDER = "\\[vdo_du\\]";
    private static final String DI_PLACEHOLDER = "\\[vdo_di\\]";
    private static final String DPID_VALUE = "dpid";
    private static final String DIF_PLACEHOLDER = "\\[vdo_dif\\]";
    private static final String DNT_PLACEHOLDER = "\\[vdo_dnt\\]";
    private static final String TS_PLACEHOLDER = "\\[vdo_ts\\]";
    private static final String TARGET_PARAMS_PLACEHOLDER = "\\[vdo_target_params\\]";
    private static final String REQUESTER_PLACEHOLDER = "\\[vdo_requester\\]";
    private static final String CONTAINER_VALUE = "androidWebNot";
    private static final String CACHE_BUSTER_PLACEHOLDER = "\\[vdo_cb\\]";
    private static final String CATEGORY_PLACEHOLDER = "\\[vdo_Category\\]";
    private static final String AD_FORMAT_PLACEHOLDER = "\\[vdo_adFormat\\]";
    private static final String APP_NAME_PLACEHOLDER = "\\[vdo_appName\\]";
    private static final String APP_BUNDLE_PLACEHOLDER = "\\[vdo_appBundle\\]";
    private static final String APP_CHANNEL_VALUE = "app";
    private static final String APP_DOMAIN_PLACEHOLDER = "\\[vdo_appDomain\\]";
    private static final String AD_SIZE_PLACEHOLDER = "\\[vdo_adSize\\]";
    private static final String SLEEP_AFTER_PLACEHOLDER = "\\[vdo_sleepAfter\\]";
    private static final String NOT_AVAILABLE_VALUE = "na";
    private static final String APP_STORE_URL_PLACEHOLDER = "\\[vdo_appStoreURL\\]";
    private static final String APP_STORE_URL_LOWER_PLACEHOLDER = "\\[vdo_appStoreUrl\\]";
    private static final String SIGN_PLACEHOLDER = "\\[vdo_sign\\]";
    private static final String POS_PLACEHOLDER = "\\[vdo_pos\\]";
    private static final String VERSION_PLACEHOLDER = "\\[vdo_version\\]";
    private static final String OUTPUT_PLACEHOLDER = "\\[vdo_output\\]";
    private static final String ONE_VALUE = "1";
    private static final String FULLSCREEN_PLACEHOLDER = "\\[vdo_fullscreen\\]";
    private static final String LINEARITY_PLACEHOLDER = "\\[vdo_linearity\\]";
    private static final String LOG_TAG = "ChocolateAdUrlBuilder";
    private static final String DEVICE_MODEL_PLACEHOLDER = "\\[vdo_devicemodel\\]";
    private static final String DEVICE_TYPE_PLACEHOLDER = "\\[vdo_devicetype\\]";
    private static final String DEVICE_OS_PLACEHOLDER = "\\[vdo_deviceos\\]";
    private static final String DEVICE_OS_VERSION_PLACEHOLDER = "\\[vdo_deviceosv\\]";
    private static final String PUBLISHER_DOMAIN_PLACEHOLDER = "\\[vdo_publisherdomain\\]";
    private static final String SDK_VERSION = "4.4.0";
    private static final String SDK_VAST_OUTPUT_VALUE = "sdkvast";
    private static final String SMALL_AD_SIZE = "320x480";
    private static final String TABLET_AD_SIZE = "768x1024";
    private static final String TYPE_PLACEHOLDER = "\\[vdo_type\\]";
    private static final String USER_AGENT_PLACEHOLDER = "\\[vdo_ua\\]";
    private static final String UTF8_CHARSET = "UTF-8";
    /**
     * Query suffix appended to the base URL. Its tokens are filled by buildVastParams
     * ([vdo_type]), addDeviceParams ([vdo_dnt]) and addRequestParams (the rest). Other map keys
     * such as [vdo_ak] or [vdo_adSize] have no token here, so replacing them leaves this URL
     * unchanged.
     */
    private static final String VAST_QUERY_TEMPLATE =
            "&requester=[vdo_requester]&dif=[vdo_dif]&ua=[vdo_ua]&cb=[vdo_cb]&type=[vdo_type]"
                    + "&appDomain=[vdo_appDomain]&appBundle=[vdo_appBundle]&appName=[vdo_appName]"
                    + "&appStoreUrl=[vdo_appStoreUrl]&category=[vdo_Category]&dnt=[vdo_dnt]&pos=[vdo_pos]"
                    + "&linearity=[vdo_linearity]&publisherdomain=[vdo_publisherdomain]"
                    + "&devicetype=[vdo_devicetype]&devicemodel=[vdo_devicemodel]"
                    + "&deviceos=[vdo_deviceos]&deviceosv=[vdo_deviceosv]";

    private static final String MP_SDK_VALUE = "mpsdk";
    private static final String VAST_OUTPUT_VALUE = "vast";
    private static final String ENCODING_ERROR_PREFIX = "UnsupportedEncodingException:";

    /**
     * Holds only static helpers and is never instantiated.
     */
    private ChocolateAdUrlBuilder() {
    }

    static String buildAdUrl(
            Context context, String apiKey, AdRequest request, AdSize size, String baseUrl
    ) {
        String configUrl = baseUrl + VAST_QUERY_TEMPLATE;
        String requestUrl = null;
        // When COPPA is enabled, or there is no request, no request URL is built and the target
        // parameters end up empty.
        if (request != null && !request.isCOPPAEnabled()) {
            requestUrl = LVDOAdUtil.buildRequestUrl(request, context);
        }
        // buildVastParams passes this value to URLEncoder.encode, which does not accept null, so
        // an absent value becomes an empty string.
        if (requestUrl == null) {
            requestUrl = "";
        }
        Map<String, String> vastParams = buildVastParams(apiKey, context,
                requestUrl, size);
        // When request is null, the request-derived entries and [vdo_ua] are never put, so those
        // tokens stay in the URL exactly as written.
        Map<String, String> finalAdUrlMap = addRequestParams(context, vastParams, request);
        String adUrl = replaceVariables(configUrl, finalAdUrlMap);
        // The fixed tail goes after substitution, so it is never scanned for placeholders. The
        // consent string is appended as it is, without URL encoding.
        adUrl += "&apiFramework=" + 2 + "&channelType=" + APP_CHANNEL_VALUE +
                "&displaymanager=chocolate" + "&displaymanagerver=" + SDK_VERSION
                + "&us_privacy=" + ChocolateInternal.ccpaConsentString;
        return adUrl;
    }

    /**
     * Returns the UTF-8 form-encoded text, or "na" when the input is null or the charset is
     * unsupported. Callers therefore never put null into the replacement map.
     */
    private static String urlEncode(String url) {
        String encodedUrl;
        if (url != null) {
            try {
                encodedUrl = URLEncoder.encode(url, UTF8_CHARSET);
            } catch (UnsupportedEncodingException e) {
                ChocolateLogger.e("ChocolateAdUrlBuilder", ENCODING_ERROR_PREFIX + e);
                encodedUrl = NOT_AVAILABLE_VALUE;
            }
        } else {
            encodedUrl = NOT_AVAILABLE_VALUE;
        }
        return encodedUrl;
    }

    /**
     * Fills a caller-supplied template with the default and device values, then signs the result.
     * A null template gives null and is not signed.
     */
    static String fillTemplate(String template, Context context) {
        if (template != null) {
            return signUrl(replaceVariables(template, buildDefaultParams(context)));
        }
        return null;
    }


    /**
     * HashMap iteration order is unspecified. No token contains another token, so the result does
     * not depend on that order. Each key is a regex, and every match of it is replaced.
     */
    private static String replaceVariables(String template,
                                           Map<String, String> replacements) {
        String parsedTemplate = template;
        for (String key : replacements.keySet()) {

            LVDOAdUtil.log(LOG_TAG, "Replacing Variables "
                    + key
                    + " to "
                    + (replacements.get(key)));

            parsedTemplate = parsedTemplate.replaceAll(key, replacements.get(key));
        }
        LVDOAdUtil.log("Vdopia Replacing", template
                + " converted to "
                + parsedTemplate);
        return parsedTemplate;
    }

    /**
     * Turns each byte into two lowercase hex digits, so a 16-byte MD5 digest gives 32 characters.
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();

        for (byte b : bytes) {
            // Masking removes sign extension: the byte -1 becomes 255, which gives "ff". Values
            // below 16 get a leading zero, so 10 gives "0a".
            int i = b & 0xFF;
            if (i < 0x10) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(i));
        }

        return sb.toString();
    }

    /**
     * Defaults used only by fillTemplate: three tokens get "na", [vdo_ts] gets the current time in
     * whole seconds, and the DNT and identifier values are added afterwards.
     */
    private static Map<String, String> buildDefaultParams(Context context) {
        Map<String, String> defaultParams = new HashMap<>();
        defaultParams.put(DU_PLACEHOLDER, NOT_AVAILABLE_VALUE);
        defaultParams.put(CI_PLACEHOLDER, NOT_AVAILABLE_VALUE);
        defaultParams.put(AI_PLACEHOLDER, NOT_AVAILABLE_VALUE);
        // Milliseconds are divided by 1000 and truncated, so 1234567 ms gives "1234".
        defaultParams.put(TS_PLACEHOLDER, Long.toString(System.currentTimeMillis() / 1000));
        return addDeviceParams(context, defaultParams);
    }

    /**
     * Adds the entries to the given map and returns that same map; it does not make a copy. DNT is
     * "1" when the global do-not-track flag is set and "0" otherwise.
     */
    private static Map<String, String> addDeviceParams(
            Context context, Map<String, String> baseParams
    ) {
        if (LVDOConstants.doNotTrack) {
            baseParams.put(DNT_PLACEHOLDER, ONE_VALUE);
        } else {
            baseParams.put(DNT_PLACEHOLDER, "0");
        }
        baseParams.put(DI_PLACEHOLDER, LVDOAdUtil.getAdIdentifier(context));
        return baseParams;
    }

    /**
     * Adds entries to params and returns it. The three try blocks are independent, so an exception
     * in one group is logged and the later groups are still added.
     */
    private static Map<String, String> addRequestParams(
            Context context, Map<String, String> params, AdRequest request
    ) {
        try {
            if (null != request) {
                params.put(REQUESTER_PLACEHOLDER, urlEncode(request.getRequester()));
                params.put(APP_DOMAIN_PLACEHOLDER, urlEncode(request.getAppDomain()));
                params.put(APP_BUNDLE_PLACEHOLDER, urlEncode(request.getAppBundle()));
                params.put(APP_NAME_PLACEHOLDER, urlEncode(request.getAppName()));
                // Both spellings of the app-store token get the same encoded value;
                // VAST_QUERY_TEMPLATE uses the lowercase one.
                params.put(APP_STORE_URL_PLACEHOLDER,
                        urlEncode(request.getAppStoreUrl()));
                params.put(APP_STORE_URL_LOWER_PLACEHOLDER,
                        urlEncode(request.getAppStoreUrl()));
                params.put(CATEGORY_PLACEHOLDER, urlEncode(request.getCategory()));
                params.put(PUBLISHER_DOMAIN_PLACEHOLDER,
                        urlEncode(request.getPublisherDomain()));
                // Position is always sent as "0" whenever a request is present.
                params.put(POS_PLACEHOLDER, "0");
            }

            params.put(DIF_PLACEHOLDER, DPID_VALUE);
            // Cache buster in whole seconds, so two calls within the same second produce the same
            // value.
            params.put(CACHE_BUSTER_PLACEHOLDER, Long.toString(
                    System.currentTimeMillis() / 1000));
            params.put(LINEARITY_PLACEHOLDER, ONE_VALUE);
            params.put(DEVICE_OS_PLACEHOLDER, "android");

        } catch (Exception e) {
            ChocolateLogger.e("ChocolateAdUrlBuilder", "Exception : " + e);
        }

        try {
            if (request != null) {
                // URLEncoder.encode throws on a null user agent. That exception is caught below,
                // and [vdo_ua] then stays unreplaced.
                params.put(USER_AGENT_PLACEHOLDER, URLEncoder.encode(request.getUserAgent(), UTF8_CHARSET));
            }
        } catch (Exception e) {
            ChocolateLogger.e("ChocolateAdUrlBuilder", ENCODING_ERROR_PREFIX + e);
        }

        try {
            params.put(DEVICE_MODEL_PLACEHOLDER, URLEncoder.encode(Build.MODEL, UTF8_CHARSET));
            params.put(DEVICE_OS_VERSION_PLACEHOLDER, URLEncoder.encode(Build.VERSION.RELEASE, UTF8_CHARSET));
            params.put(DEVICE_TYPE_PLACEHOLDER, LVDOAdUtil.getDeviceType(context));
        } catch (Exception e) {
            ChocolateLogger.e("ChocolateAdUrlBuilder", ENCODING_ERROR_PREFIX + e);
        }
        return params;
    }

    /**
     * Starts a new map with the API key, the fixed format and version values, and the
     * size-dependent fullscreen and size entries. It then adds the encoded target parameters and
     * finally the device entries.
     */
    private static Map<String, String> buildVastParams(
            String apiKey, Context ctx, String targetParams, AdSize size
    ) {
        Map<String, String> vastParams = new HashMap<>();
        vastParams.put(AK_PLACEHOLDER, apiKey);
        String chocolateAdType = "preappvideo";
        String container = CONTAINER_VALUE;
        vastParams.put(OUTPUT_PLACEHOLDER, VAST_OUTPUT_VALUE);
        vastParams.put(TYPE_PLACEHOLDER, SDK_VAST_OUTPUT_VALUE);
        vastParams.put(SLEEP_AFTER_PLACEHOLDER, "0");
        vastParams.put(AD_FORMAT_PLACEHOLDER, chocolateAdType);

        vastParams.put(VERSION_PLACEHOLDER, SDK_VERSION);
        vastParams.put(CONTAINER_PLACEHOLDER, container);

        // A requested size of 320x480 or 768x1024 is treated as fullscreen, and the sent size then
        // comes from the device check rather than the request. A device for which shouldSkipCheck
        // returns true gets 768x1024 even when 320x480 was asked for. Any other size, such as
        // 300x250, is sent unchanged with fullscreen "0".
        if (isStandardSize(size)) {
            vastParams.put(FULLSCREEN_PLACEHOLDER, "1");
            boolean tabletFlag = LVDOAdUtil.shouldSkipCheck(ctx);
            ChocolateLogger.d("ChocolateAdUrlBuilder", "Tablet Loading : " + tabletFlag);
            if (tabletFlag) {
                vastParams.put(AD_SIZE_PLACEHOLDER, TABLET_AD_SIZE);
            } else {
                vastParams.put(AD_SIZE_PLACEHOLDER, SMALL_AD_SIZE);
            }
        } else {
            vastParams.put(FULLSCREEN_PLACEHOLDER, "0");
            vastParams.put(AD_SIZE_PLACEHOLDER, size.toString());
        }
        vastParams.put(SHOW_CLOSE_PLACEHOLDER, "1");
        try {
            // A literal "{}" is replaced by an empty value. Any other string, including "", is
            // URL-encoded.
            if (!"{}".equals(targetParams)) {
                targetParams = URLEncoder.encode(targetParams, UTF8_CHARSET);
                vastParams.put(TARGET_PARAMS_PLACEHOLDER, targetParams);
            } else {
                vastParams.put(TARGET_PARAMS_PLACEHOLDER, URLEncoder.encode("", UTF8_CHARSET));
            }
        } catch (UnsupportedEncodingException e) {
            ChocolateLogger.e("ChocolateAdUrlBuilder", ENCODING_ERROR_PREFIX + e);
        }
        return addDeviceParams(ctx, vastParams);
    }

    /**
     * Compares the size's string form against the two fixed size strings; only an exact match
     * counts as standard.
     */
    private static boolean isStandardSize(AdSize size) {
        String sizeString = size.toString();
        switch (sizeString) {
            case SMALL_AD_SIZE:
            case TABLET_AD_SIZE:
                return true;
        }
        return false;
    }

    private static final String SHOW_CLOSE_PLACEHOLDER = "\\[vdo_showClose\\]";

    // Replaces the sign placeholder with the MD5 of the query part between '?' and "&t=".
    private static String signUrl(String str) {
        // With no '?', paramStart becomes 0, so the digest covers everything from the start of the
        // string up to "&t=".
        int paramStart = str.indexOf('?') + 1;
        int paramEnd = str.indexOf("&t=");

        String md5Str = "";
        // With no "&t=", or with "&t=" before the '?', md5Str stays empty and the sign token is
        // replaced by nothing.
        if (paramStart >= 0
                && paramStart < str.length()
                && paramEnd > paramStart
                && paramEnd < str.length()) {

            // The digest input is the query text plus this fixed suffix, read as bytes in the
            // platform default charset. For "h?a=1&t=5&s=[vdo_sign]" the input is "a=1" followed
            // by the suffix.
            String subStr = str.substring(paramStart, paramEnd) + "test string to check logging";

            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");

                byte[] md5 = digest.digest(subStr.getBytes());
                md5Str = toHex(md5);
                LVDOAdUtil.log(LOG_TAG,
                        "substr:" + subStr
                                + ". md5:" + md5Str
                                + ". str:" + str);
            } catch (Exception e2) {
                ChocolateLogger.e("ChocolateAdUrlBuilder", "Exception while creating digest : " + e2);
            }
        }
        LVDOAdUtil.log(LOG_TAG, str
                + " converted to "
                + str.replaceFirst(SIGN_PLACEHOLDER, md5Str));

        // Only the first sign token is replaced; any later ones remain as written.
        return str.replaceFirst(SIGN_PLACEHOLDER, md5Str);
    }

}
