/*
 * Holds app-wide settings in static fields: the remote ConfigData, a tablet flag and a restart
 * flag. setConfigData stores the data and signals that config is ready. Every config getter below
 * reads through getConfigData, so none of them starts from a null ConfigData.
 */
package com.ralnodor.whatsapp.stickers.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.ralnodor.whatsapp.stickers.net.models.ConfigDTO;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.ConfigData;
import com.ralnodor.whatsapp.stickers.net.models.subscriptions.SubsConfig;

public class ConfigUtil {

    /**
     * Null until setConfigData is first called; readers go through getConfigData rather than this
     * field.
     */
    private static ConfigData configData;
    private static boolean isTablet;
    private static boolean appNeedRestart = false;

    /**
     * Subscriptions are switched off before the object is stored, so readers never see
     * showSubscription as true. Only after that is true pushed to TranslatesUtil.isConfigInit, so
     * listeners react once the new data is in place.
     */
    public static void setConfigData(ConfigData config) {
        disableSubscription(config);
        configData = config;
        TranslatesUtil.isConfigInit.onNext(true);
    }

    private static void disableSubscription(ConfigData config) {
        if (config != null) {
            ConfigDTO remoteConfig = config.getConfigs();
            if (remoteConfig != null) {
                remoteConfig.setShowSubscription(false);
                config.setConfigs(remoteConfig);
            }
        }
    }

    public static void setAppNeedRestart(boolean isAppNeedRestart) {
        appNeedRestart = isAppNeedRestart;
    }

    public static boolean isAppNeedRestart() {
        return appNeedRestart;
    }

    public static ConfigData getConfigData() {
        // When no config is set, each call builds a new empty ConfigData and does not store it, so
        // changes made to it are lost.
        return configData == null ? new ConfigData() : configData;
    }

    public static ConfigDTO getLocalConfig() {
        return getConfigData().getConfigs();
    }

    public static SubsConfig getSubsConfig() {
        return getLocalConfig().getSubsConfig();
    }

    public static String getCdnLink() {
        return getLocalConfig().getCdnLink();
    }

    public static boolean hideUpdatePopup() {
        return getLocalConfig().hideUpdatePopup();
    }

    public static boolean showUpdatePopup() {
        return getLocalConfig().showUpdatePopup();
    }

    /**
     * The device's Android id.
     */
    @SuppressLint("HardwareIds")
    public static String getUID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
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
