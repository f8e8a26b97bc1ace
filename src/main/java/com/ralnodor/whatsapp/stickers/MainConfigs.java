/*
 * Holds shared app state in static fields behind static getters and setters, so every class reads
 * and writes the same values without an instance, and nothing synchronizes access. Screens record
 * what is shown (fragment, root, screen slug) and pass small flags and the last category link,
 * postcard slug or stickers path on to later screens. The environment switches and dev lookups
 * return constants.
 */
package com.ralnodor.whatsapp.stickers;

import com.ralnodor.whatsapp.stickers.services.activitylog.LogUtil;

/**
 * Process-wide app state in static fields: the environment switches (all off in this build, no dev
 * overrides), the screen shown now, and the small flags screens hand to each other.
 */
public final class MainConfigs {

    /**
     * Built once at class load; getEnvConfig always returns this same instance, and EnvConfig
     * holds no fields.
     */
    private static final EnvConfig ENV_CONFIG = new EnvConfig();

    /**
     * Canonical class name of the screen shown now; never null, so callers may call equals on it.
     */
    private static String currentFragment = "";
    /**
     * Starts empty, but setCurrentRoot stores null as given, so unlike currentFragment this can
     * become null.
     */
    private static String currentRoot = "";
    /**
     * The screen slug and the three handoff values below start null until something sets them.
     */
    private static String screen;
    private static String lastCategoryLink;
    private static String currentPostcardSlug;
    private static String currentStickersPath;
    private static boolean subsIsSupported;
    private static boolean returningBack;
    private static boolean updatePending;
    private static boolean detailClosed;
    private static boolean homeFlag;
    private static boolean searchPending;
    /**
     * The only flag that starts true; every other boolean here defaults to false.
     */
    private static boolean trackingEnabled = true;

    private MainConfigs() {}

    /**
     * Constant false, so code guarded by it is never entered, and the dev lookups below return
     * null for any key.
     */
    public static boolean isDevMode() {
        return false;
    }

    public static EnvConfig getEnvConfig() {
        return ENV_CONFIG;
    }

    /**
     * Dev overrides exist only in dev mode; none are set here.
     */
    public static String getDevStrAppConfigVal(String key) {
        return null;
    }

    /**
     * Returns null for any propPath, like getDevStrAppConfigVal.
     */
    public static String getDevStrAdVal(String propPath) {
        return null;
    }

    public static String getCurrentFragment() {
        return currentFragment;
    }

    public static void setCurrentFragment(String fragment) {
        // Maps null to "" so the field stays non-null.
        currentFragment = fragment == null ? "" : fragment;
    }

    public static String getCurrentRoot() {
        return currentRoot;
    }

    public static void setCurrentRoot(String root) {
        // No null mapping here, so getCurrentRoot returns null after setCurrentRoot(null).
        currentRoot = root;
    }

    public static boolean isSubsSupported() {
        return subsIsSupported;
    }

    public static void setSubsIsSupported(boolean isSupported) {
        subsIsSupported = isSupported;
    }

    public static String getScreen() {
        return screen;
    }

    public static void setScreen(String screenSlug) {
        screen = screenSlug;
    }

    /**
     * Stores the slug as setScreen does, then writes a debug line under the tag "SCREEN".
     */
    public static void logScreen(String screenSlug) {
        screen = screenSlug;
        LogUtil.d("SCREEN", screenSlug);
    }

    /**
     * Only logs; no field changes.
     */
    public static void onHomeReturned() {
        LogUtil.d("SCREEN", "home returned");
    }

    public static String getLastCategoryLink() {
        return lastCategoryLink;
    }

    public static void setLastCategoryLink(String link) {
        lastCategoryLink = link;
    }

    public static String getCurrentPostcardSlug() {
        return currentPostcardSlug;
    }

    public static void setCurrentPostcardSlug(String slug) {
        currentPostcardSlug = slug;
    }

    public static String getCurrentStickersPath() {
        return currentStickersPath;
    }

    public static void setCurrentStickersPath(String path) {
        currentStickersPath = path;
    }

    public static boolean isReturningBack() {
        return returningBack;
    }

    public static void setReturningBack(boolean isReturningBack) {
        returningBack = isReturningBack;
    }

    public static boolean isUpdatePending() {
        return updatePending;
    }

    public static void setUpdatePending(boolean isUpdatePending) {
        updatePending = isUpdatePending;
    }

    public static boolean isDetailClosed() {
        return detailClosed;
    }

    public static void setDetailClosed(boolean isDetailClosed) {
        detailClosed = isDetailClosed;
    }

    public static boolean isHomeFlag() {
        return homeFlag;
    }

    public static void setHomeFlag(boolean flag) {
        homeFlag = flag;
    }

    public static boolean isSearchPending() {
        return searchPending;
    }

    public static void setSearchPending(boolean isSearchPending) {
        searchPending = isSearchPending;
    }

    public static boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public static void setTrackingEnabled(boolean isTrackingEnabled) {
        trackingEnabled = isTrackingEnabled;
    }

    /**
     * Environment switches: remote config on, every test, debug and log switch off.
     */
    public static final class EnvConfig {

        /**
         * Constant true, the only EnvConfig switch that is on.
         */
        public boolean isRemoteConfigEnabled() {
            return true;
        }

        public boolean isRemoteConfigDebugEnabled() {
            return false;
        }

        public boolean isOokLogsEnabled() {
            return false;
        }

        public boolean isTestingAdEnabled() {
            return false;
        }

        public boolean isFailedAdsEnabled() {
            return false;
        }

        public boolean isTestingYandexMetricaEnabled() {
            return false;
        }
    }
}
