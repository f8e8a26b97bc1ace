package com.ralnodor.whatsapp.stickers.util;

import android.content.Context;

import app.model.RemoteConfig;

import configuration.ConfigData;

/**
 * Process-wide holder in static fields, so every caller shares the same config and tablet flag.
 */
public class ConfigUtil {

    private static ConfigData configData;
    private static boolean isTablet;
    private static boolean appNeedRestart = false;

    public static void setConfigData(ConfigData config) {
        // Subscription display is switched off before the config is published, so readers get
        // showSubscription false.
        disableSubscription(config);
        configData = config;
        // Signalled only after the field is set, so listeners that read getConfigData see the new
        // config.
        TranslatesUtil.isConfigInit.onNext(true);
    }

    private static void disableSubscription(ConfigData config) {
        if (config != null) {
            RemoteConfig remoteConfig = config.getRemoteConfig();
            if (remoteConfig != null) {
                remoteConfig.setShowSubscription(false);
                config.setRemoteConfig(remoteConfig);
            }
        }
    }

    public static void setAppNeedRestart(boolean isAppNeedRestart) {
        appNeedRestart = isAppNeedRestart;
    }

    public static boolean isAppNeedRestart() {
        return appNeedRestart;
    }

    /**
     * Never returns null; without a stored config, each call builds a new default whose changes
     * are not kept.
     */
    public static ConfigData getConfigData() {
        return configData == null ? new ConfigData() : configData;
    }

    public static boolean isTablet() {
        return isTablet;
    }

    public static void setIsTablet(boolean isTablet) {
        ConfigUtil.isTablet = isTablet;
    }

    public static void setIsTablet(Context context) {
        ConfigUtil.isTablet = SizingUtility.isTablet(context);
    }
}
