/*
 * Resolves app settings from Firebase Remote Config values held in a static map, letting a
 * non-empty developer override win while dev mode is on. setRemoteConfig must run before lookups
 * return anything, because the map starts empty. String reads go through getRemoteConfigVal only
 * when the config data's FRC flag is on. Integer and ad reads build on the string read.
 */
package com.ralnodor.whatsapp.stickers.services.firebase.utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.net.models.adsmodel.AdsDetails;
import com.ralnodor.whatsapp.stickers.util.ConfigUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigUtil {
  private RemoteConfigUtil() {
    // No instance
  }

  public static final String USER_SEGMENT_KEY = "user_segment";
  public static final String USER_STATUS = "user_status";
  public static final String DEFAULT_USER_STATUS = "control_group";
  public static final String CUSTOM_FIRST_OPEN_TIME = "custom_first_open_time";
  public static final String ANDROID_ID = "android_id";
  /**
   * Starts as an empty map, so every lookup yields null until setRemoteConfig replaces it.
   */
  private static Map<String, FirebaseRemoteConfigValue> remoteConfig = new HashMap<>();

  public static void setRemoteConfig(Map<String, FirebaseRemoteConfigValue> remoteConfig) {
    RemoteConfigUtil.remoteConfig = remoteConfig;
  }

  /**
   * Returns null unless both values are non-null and non-empty, so callers get either a complete
   * AdsDetails or nothing.
   */
  public static AdsDetails getRemoteAd(String remoteConfigEnableKey, String remoteConfigAppKey) {
    String enable = getRemoteConfigStrVal(remoteConfigEnableKey);
    String adKey = getRemoteConfigStrVal(remoteConfigAppKey);

    if (StringUtil.isNotNullOrEmpty(enable) && StringUtil.isNotNullOrEmpty(adKey)) {
      return new AdsDetails(enable, adKey);
    }

    return null;
  }

  public static String getRemoteConfigStrVal(String key) {
    if (MainConfigs.isDevMode()) {
      String devConfig = MainConfigs.getDevStrAppConfigVal(key);
      if (StringUtil.isNotNullOrEmpty(devConfig)) {
        return devConfig;
      }
    }

    // With the FRC flag off, this returns null even when the map holds the key.
    FirebaseRemoteConfigValue configVal = ConfigUtil.getConfigData().getConfigs().isFrcEnabled()
        ? getRemoteConfigVal(key)
        : null;

    return configVal != null ? configVal.asString() : null;
  }

  /**
   * A dev or remote value that is empty or not a number makes Integer.parseInt throw
   * NumberFormatException. A missing remote value returns null instead.
   */
  public static Integer getRemoteConfigIntVal(String key) {
    if (MainConfigs.isDevMode()) {
      String devInteger = MainConfigs.getDevStrAppConfigVal(key);
      if (StringUtil.isNotNullOrEmpty(devInteger)) {
        return Integer.parseInt(devInteger);
      }
    }

    // This call checks dev mode again, but any dev value here is empty, so it falls through to the
    // remote value.
    String res = getRemoteConfigStrVal(key);
    return res != null ? Integer.parseInt(res) : null;
  }

  public static FirebaseRemoteConfigValue getRemoteConfigVal(String key) {
    // With remote-config debugging on, a key such as "ads_enabled" is looked up as
    // "ads_enabled_debug". Only the local copy of the key changes.
    if (MainConfigs.getEnvConfig().isRemoteConfigDebugEnabled()) {
      key += "_debug";
    }

    return remoteConfig.get(key);
  }
}
