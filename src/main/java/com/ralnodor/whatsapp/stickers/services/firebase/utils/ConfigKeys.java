/*
 * Holds the string names used to look up settings: ad placement and frequency, interstitial
 * limits, native banner switches, share-sticker options and feature flags. Each constant is a
 * compile-time String, so Java inlines its value into every class that reads it, and changing a
 * value means recompiling those classes. The Java name and the string often differ. Whatever reads
 * a setting receives only the string, so the string, not the name, has to match the stored key.
 */
package com.ralnodor.whatsapp.stickers.services.firebase.utils;

public class ConfigKeys {


    /**
     * The value contains "every_day" while the Java name does not; the plain every-day key below
     * is this value without "_with_iter".
     */
    public static final String SHOW_HOME_BANNER_AD_WITH_ITER = "show_every_day_home_banner_ad_with_iter";
    public static final String IS_ENABLED_NATIVE_BANNER_ON_START = "is_enabled_native_banner_on_start";
    public static final String COMMON_INTERSTITIAL = "common_interstitial";
    public static final String SHOW_EVERY_DAY_HOME_BANNER_AD = "show_every_day_home_banner_ad";
    /**
     * The ad step keys come in PHONE_ and TABLET_ pairs for home, category and postcard, with one
     * key per device size for each screen.
     */
    public static final String PHONE_SIZE_AD_STEP_HOME = "phone_size_ad_step_home";
    public static final String TABLET_SIZE_AD_STEP_HOME = "tablet_size_ad_step_home";
    public static final String CATEGORIES_BANNER_POSITION = "categories_banner_position";
    public static final String ENABLE_HOME_TEASER_AD = "enable_home_teaser_ad";
    public static final String HIDE_HOME_BANNER_AD = "hide_home_banner_ad";


    public static final String SHOW_NATIVE_BANNER_CATEGORIES = "show_native_banner_categories";
    public static final String SHOW_NATIVE_BANNER_CATEGORY = "show_native_banner_category";
    public static final String SHOW_NATIVE_BANNER_SUBCATEGORIES = "show_native_banner_subcategories";
    public static final String SHOW_NATIVE_BANNER_HOME = "show_native_banner_home";
    public static final String SHOW_NATIVE_BANNER_POSTCARD = "show_native_banner_postcard";
    /**
     * Unlike its neighbours, this value is camelCase; Java string comparison is exact, so the
     * casing must match the stored key letter for letter. The same holds for the other camelCase
     * values further down.
     */
    public static final String SHOW_MEDIA_NOT_FOUND = "showMediaNotFound";
    public static final String SHOW_NATIVE_BANNER_STICKERS_PACK = "show_native_banner_stickers_pack";
    public static final String STICKER_PACKS_TOP_BANNER_POSITION = "sticker_packs_top_banner_position";
    public static final String SHOW_NATIVE_BANNER_SHARE_STICKER = "show_native_banner_share_sticker";
    public static final String SHOW_NATIVE_TOP_BANNER_STICKER_PACKS = "show_native_top_banner_sticker_packs";
    /**
     * The value does not follow the constant name: the key actually read is
     * is_active_stickers_banner_ad.
     */
    public static final String SHOW_STICKERS_PACK_BANNER = "is_active_stickers_banner_ad";

    public static final String REFRESH_NATIVE_AD_ON_SHARE = "refresh_native_ad_on_share";

    public static final String PHONE_SIZE_AD_STEP_CATEGORY = "phone_size_ad_step_category";
    public static final String PHONE_SIZE_AD_STEP_POSTCARD = "phone_size_ad_step_postcard";
    public static final String TABLET_SIZE_AD_STEP_CATEGORY = "tablet_size_ad_step_category";
    public static final String TABLET_SIZE_AD_STEP_POSTCARD = "tablet_size_ad_step_postcard";
    public static final String ANIMATIONS_ON_FIRST_PAGE = "animations_on_first_page";
    /**
     * The value says "log" in the singular while the constant says LOGS.
     */
    public static final String USER_CUSTOM_LOGS_ENABLED = "user_custom_log_enabled";
    public static final String APPODEAL_TEST_AD_ACTIVITY = "appodeal_test_activity";
    /**
     * This is the only value here that starts with a capital letter.
     */
    public static final String GDPR_DIALOG_DISPLAYED = "GdprDialogDisplayed";
    public static final String APPODEAL_BANNER_CACHE = "appodeal_banner_cache";
    public static final String APPODEAL_INTERSTITIAL_CACHE = "appodeal_interstitial_cache";
    public static final String APPODEAL_NATIVE_CACHE = "appodeal_native_ad_cache";

    public static final String SHOW_STICKER_PACKS_TOP_BANNER = "show_sticker_packs_top_banner";
    public static final String SHOW_SUB_CATEGORIES_BANNER = "show_sub_categories_banner";

    public static final String SHOW_ANIMATIONS_BANNER = "show_animations_banner";
    public static final String SHOW_CATEGORIES_BANNER = "show_categories_banner";
    public static final String NAVIGATION_VIEW_MIDDLE_BUTTON = "navigation_view_middle_button";

    /**
     * The Java name drops the comm_ prefix that the value has, while the next constant keeps COMM_
     * in both its name and its value.
     */
    public static final String INTERST_POSTCARD_SHARES_NR_MIN_LIMIT = "comm_interst_postcard_shares_nr_min_limit";
    public static final String COMM_INTERST_SESSIONS_NR_MIN_LIMIT = "comm_interst_sessions_nr_min_limit";
    /**
     * The constant says BOTTOM but the value does not, so a search for "bottom" among stored keys
     * will not find this one.
     */
    public static final String STICKER_PACKS_BOTTOM_BANNER_POSITION = "sticker_packs_banner_ad_position";
    public static final String SHOW_BANNER_SHARE_STICKER = "show_banner_share_sticker";
    public static final String INTERST_ADD_FREE_STICKERS_PACKS_MIN_LIMIT = "interst_add_free_stickers_packs_min_limit";
    public static final String INTERST_BEFORE_ADD_STICKERS_PACK = "interst_before_add_stickers_pack";
    public static final String ENABLE_ANIMATIONS_BANNER_IN_TWO_ROWS = "enable_animations_banner_in_two_rows";
    /**
     * The word order differs: the value starts with stickers_pack and puts interst after it, the
     * reverse of the Java name.
     */
    public static final String INTERST_STICKERS_PACK_SESS_NR_MIN_LIMIT = "stickers_pack_interst_sessions_nr_min_limit";
    public static final String INTERST_ON_STICKERS_PACK_CLICK = "interst_on_stickers_pack_click";
    public static final String ENABLE_LOWER_RELEASE_VERSION = "enableLowerReleaseVersion";
    public static final String SUBCATEGORIES_BANNER_POSITION = "subcategories_banner_position";

    public static final String ENABLE_CATEGORY_TEASER_AD = "enable_category_teaser_ad";
    public static final String ENABLE_SIMILAR_TEASER_AD = "enable_similar_teaser_ad";

    /**
     * In this group the values mostly match the names; only this one ends in "_enabled" where the
     * name ends in ENABLE.
     */
    public static final String SHARE_STICKER_ENABLE = "share_sticker_enabled";
    public static final String SHARE_STICKER_SHOW_TOP_TEXT = "share_sticker_show_top_text";
    public static final String SHARE_STICKER_SHOW_FORWARD_ICON = "share_sticker_show_forward_icon";
    public static final String SHARE_STICKER_BANNER_HEIGHT = "share_sticker_banner_height";
    public static final String SHARE_STICKER_SHOW_GUIDE = "share_sticker_show_guide";

    public static final String ENABLE_VIP_SETTINGS_ITEM = "enable_vip_settings_item";
    /**
     * The name mentions animations packs, but the value is sticker_packs_page_type.
     */
    public static final String ANIMATIONS_PACKS_PAGE_TYPE = "sticker_packs_page_type";

    /**
     * Three separate interstitial switches; the two before-share values differ only by the
     * "_sticker" suffix, so they are read as independent settings.
     */
    public static final String INTERSTITIAL_FROM_POSTCARD = "interstitial_from_postcard";
    public static final String INTERSTITIAL_BEFORE_SHARE = "interstitial_before_share";
    public static final String INTERSTITIAL_BEFORE_SHARE_STICKER = "interstitial_before_share_sticker";

    public static final String ENABLE_AB_TOKEN = "enableAbToken";
    public static final String FORCED_POPUP = "forced_popup";
    /**
     * The value has capitals inside a word, and these must be kept exactly as written.
     */
    public static final String FORCED_LOAD_ADDAPPTR_BANNER = "forcedLoadAddApptrBanner";

    //Max Gdpr Dialog
    public static final String SHOW_MAX_GDPR_DIALOG = "show_max_gdpr_dialog";

    public static final String SHOW_ONLY_JPG = "show_only_jpg";
    public static final String CLOSE_SHARE_VIEW = "close_share_view";
    public static final String SHARE_WITH_NATIVE_AD = "share_with_native_ad";

    //Disable paid subscription
    public static final String SHOW_DISABLE_ADS = "show_subscription";
}
