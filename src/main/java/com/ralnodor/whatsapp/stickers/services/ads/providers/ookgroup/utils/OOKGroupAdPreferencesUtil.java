/*
 * Keeps ad counters in shared preferences, keyed by a page type from getPageType plus the app
 * language. The increment, get and set methods share one position per key in the "cardapp" store.
 * Incrementing moves the position forward, and getAdPosition wraps it back to zero. Banner close
 * counts live in a separate store under their own prefix.
 */
package com.ralnodor.whatsapp.stickers.services.ads.providers.ookgroup.utils;

import android.content.Context;

import com.ralnodor.whatsapp.stickers.MainConfigs;
import com.ralnodor.whatsapp.stickers.util.PreferenceUtil;
import com.ralnodor.whatsapp.stickers.util.StringUtil;
import com.ralnodor.whatsapp.stickers.util.TranslatesUtil;

public class OOKGroupAdPreferencesUtil {

  private static final String AD_POSITION_PREFIX = "add_position_";
  private static final String BANNER_CLOSES = "banner_closes_";
  //ad types
  private static final String AD_POSITION_STICKERS_PACKS = "stickers_packs";
  private static final String AD_POSITION_TOP_STICKERS_PACKS = "top_stickers_packs";
  private static final String AD_POSITION_STICKERS_PACK = "stickers_pack";
  private static final String AD_POSITION_POSTCARD = "postcard";
  private static final String AD_POSITION_HOME = "home";
  public static final String BANNER_PREF_KEY = "banner_pref_key";
  public static final String BANNER_DATE = "banner_date";

  /**
   * There is no upper bound here; getAdPosition applies the bound when reading.
   */
  public static void incrementAdPosition(Context context, String type) {
    String key = AD_POSITION_PREFIX + getPageType(type);
    int number = PreferenceUtil.getInt(context, "cardapp", key, false) + 1;
    PreferenceUtil.setInt(context, number, "cardapp", key);
  }

  /**
   * A stored value past the last page index is reset to 0 and saved. With pages = 3, a stored 3
   * returns 0 and a stored 2 returns 2.
   */
  public static int getAdPosition(Context context, int pages, String type) {
    String key = AD_POSITION_PREFIX + getPageType(type);
    int number = PreferenceUtil.getInt(context, "cardapp", key, false);
    if (number > (pages - 1)) {
      setAdPosition(context, 0, type);
      number = 0;
    }
    return number;
  }

  public static void setAdPosition(Context context, int position, String type) {
    String key = AD_POSITION_PREFIX + getPageType(type);
    PreferenceUtil.setInt(context, position, "cardapp", key);
  }

  /**
   * The key goes through getPageType, so the close count is kept per screen and language.
   */
  public static void setAdBannerCloses(Context context, int count) {
    String key = BANNER_CLOSES + getPageType("bannerAds");
    PreferenceUtil
        .setInt(context, count, OOKGroupAdPreferencesUtil.BANNER_PREF_KEY, key);
  }

  public static int getAdBannerCloses(Context context) {
    String key = BANNER_CLOSES + getPageType("bannerAds");
    return PreferenceUtil.getInt(context, OOKGroupAdPreferencesUtil.BANNER_PREF_KEY, key, false);
  }

  /**
   * Ad types for interstitials or custom popups keep their own string, so they get a counter that
   * does not depend on the screen. All other types are grouped by the current fragment. For
   * example, "top_sticker_packs_banner" on StickersFragment with language "en" gives
   * "top_stickers_packs-en".
   */
  public static String getPageType(String adType) {
    String type = null;
    if (StringUtil.isNotNullOrEmpty(adType)
        && (adType.contains("interstitial") ||
            adType.contains("special_custom_ad") ||
            adType.contains("custom_ad_popup"))) {
      type = adType;
    } else {
      String currentFragment = MainConfigs.getCurrentFragment();
      switch (currentFragment) {
        case "com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment":
          type = AD_POSITION_HOME;
          break;
        case "com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment":
          if (adType != null && adType.equals("top_sticker_packs_banner")) {
            type = AD_POSITION_TOP_STICKERS_PACKS;
          } else {
            type = AD_POSITION_STICKERS_PACKS;
          }
          break;
        case "com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment":
          type = AD_POSITION_STICKERS_PACK;
          break;
        case "com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment":
          type = AD_POSITION_POSTCARD;
          break;
      }
    }
    // If no case matched, type is still null and the key becomes "null-" plus the language, so
    // unlisted screens share one counter.
    return type + "-" + TranslatesUtil.getAppLang();
  }

}
