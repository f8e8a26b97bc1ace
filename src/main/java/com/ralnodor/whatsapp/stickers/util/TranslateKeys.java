/*
 * Holds the lookup keys passed to TranslatesUtil.translate. Each value is searched first in the
 * server translation map and, failing that, as the name of a string resource, so a value needs a
 * matching R.string entry to have any local fallback. With neither, translate returns the key text
 * itself. Only the values matter at runtime, and several differ from their constant names.
 */
package com.ralnodor.whatsapp.stickers.util;

public class TranslateKeys {
    public static final String RESPONSE_FAIL_MESSAGE_TEXT = "response_fail_message_text";
    public static final String RESPONSE_FAIL_TITLE_TEXT = "response_fail_title_text";

    public static final String NO_CONTENT_HEADER_TEXT = "no_content_header_text";

    /**
     * NO_CONTENT_HEADER_TEXT keeps the "no_content_" prefix in its value, while this key and the
     * next switch to "not_found_". Renaming a constant does not change which text is fetched.
     */
    public static final String NO_CONTENT_MESSAGE_TEXT = "not_found_message_text";

    public static final String NO_CONTENT_TITLE_TEXT = "not_found_title_text";

    public static final String GO_HOME_TEXT = "go_home_text";

    /**
     * Example: translate(REFRESH, context) looks up "refresh_title" in the server map, then
     * R.string.refresh_title in the app language, then returns "refresh_title".
     */
    public static final String REFRESH = "refresh_title";
    public static final String STICKER_PACK_ADDED ="sticker_pack_added";

    public static final String CHECK_INTERNET_CONNECTION = "check_internet_connection";

    public static final String WHERE_IS_INTERNET = "where_is_internet";

    public static final String SOMETHING_WENT_WRONG = "something_went_wrong";

    public static final String ALL_CATEGORY_TEXT = "all_category_text";
    public static final String EMPTY_NAME_PAGE_TEXT = "empty_name_page_text";
    public static final String EMPTY_NATIVE_AD = "empty_native_ad";

    public static final String FAVORITE_TEXT = "favorite_text";

    public static final String FORCED_POPUP_BTN_TEXT = "forced_popup_btn_text";
    public static final String FORCED_POPUP_MESSAGE = "forced_popup_message";
    public static final String FORCED_POPUP_TITLE = "forced_popup_title";

    /**
     * Generic dialog words such as "cancel" and "ok" are keys too, so a server map entry for them
     * changes the text wherever these constants are passed.
     */
    public static final String ERROR_MESSAGE_POPUP_THANKS = "error_message_popup_thanks";
    public static final String CANCEL = "cancel";
    public static final String ERROR_MESSAGE = "error_message";
    public static final String OK = "ok";

    public static final String ADD_TO_WHATSAPP = "add_to_whatsapp";
    public static final String ADD_TO_FAVORITE_DESCRIPTION_1 = "add_to_favorite_description_1";
    public static final String FAVORITE_TITLE = "favorite_title";

    public static final String BACK = "back";
    public static final String SEND = "send";
    public static final String OTHER = "other";
    /**
     * The value and the constant name differ here; search the server map and resources by the
     * value string, not the constant name.
     */
    public static final String ADD_STICKER_PACK_FAILED = "add_pack_fail_prompt_update_whatsapp";
    public static final String SHARE_STICKER_GUIDE_TITLE = "share_sticker_guide_title";
    public static final String SHARE_STICKER_TOP_TITLE = "share_sticker_top_title";
    public static final String SHARE_STICKER_SEND_TITLE = "share_sticker_send_title";
    /**
     * The value uses "postcard" while its neighbours say sticker; only the value is looked up.
     */
    public static final String SHARE_DIALOG_TITLE = "share_postcard_dialog_title";
    public static final String SIMILAR = "similar";
    public static final String MORE_POSTCARDS = "more_postcards";
    public static final String RULES = "rules";
    public static final String PRIVACY = "privacy";
    public static final String SEARCH_HINT = "search_hint";
    public static final String LANGUAGE_TITLE = "language_title";
    public static final String SETTINGS_TITLE = "settings_title";
    public static final String RATE_TITLE = "rate_title";

    /**
     * Section-title keys; each is a distinct string, looked up the same way as the rest.
     */
    public static final String TITLE_ANNIVERSARY = "title_anniversary";
    public static final String TITLE_ANIMATIONS = "title_animations";
    public static final String TITLE_ANIMATION_NEW = "title_animation_new";
    public static final String TITLE_BD_NAME = "title_bd_names";
    /**
     * TITLE_BD_NAME maps to the plural value "title_bd_names".
     */
    public static final String TITLE_HOLIDAYS = "title_holidays";
    public static final String TITLE_NEW = "title_new";
    public static final String TITLE_NAMES = "title_names";
    public static final String TITLE_FREE = "title_free";

    public static final String TITLE_CATEGORIES = "title_categories";
    public static final String TITLE_CATEGORIES_SUB = "title_categories_sub";
    public static final String TITLE_STICKERS = "title_stickers";
    public static final String TITLE_SETS = "title_sets";
    public static final String TODAY_TITLE = "today_title";
    public static final String ALL_YEAR = "all_year";

    public static final String STICKERS_PACK_TITLE = "stickers_pack_title";
    /**
     * STICKERS_PACKS_INVITE_FRIENDS and STICKERS_PACK_INVITE_FRIENDS differ by one letter and
     * point at separate keys; pick the right one.
     */
    public static final String STICKERS_PACKS_INVITE_FRIENDS = "stickers_packs_invite_friends";
    public static final String STICKERS_PACK_INVITE_FRIENDS = "stickers_pack_invite_friends";

    public static final String MAKING_MAGIC = "making_magic";
    /**
     * The NOT_FOUND_POSTCARD and NOT_FOUND_ANIMATION values end in "_title", which their names
     * omit.
     */
    public static final String NOT_FOUND_POSTCARD = "not_found_postcard_title";
    public static final String NOT_FOUND_ANIMATION = "not_found_animation_title";
    /**
     * A translation key like the rest, not a numeric status code.
     */
    public static final String SERVICE_UNAVAILABLE_CODE = "service_unavailable_code";

    public static final String NOTIFICATION_PERMISSIONS_DIALOG_TITLE = "notification_permissions_dialog_title";
    public static final String NOTIFICATION_PERMISSIONS_DIALOG_SUBTITLE = "notification_permissions_dialog_subtitle";
    public static final String NOTIFICATION_PERMISSIONS_DIALOG_ACTION_BUTTON_TITLE = "notification_permissions_dialog_action_button_title";

    //SUBS
    public static final String SUBS_SUCCESS_TITLE = "subs_success_title";
    public static final String SUBS_SUCCESS_MESSAGE = "subs_success_message";
    public static final String SUBS_ERROR_TITLE = "subs_error_title";

    /**
     * The values "sticker_instruction_ok", "sticker_instruction_add" and
     * "sticker_instruction_dont_show" do not follow the endings of their constant names.
     */
    public static final String STICKER_INSTRUCTION_BUTTON_ACCEPT = "sticker_instruction_ok";
    public static final String STICKER_INSTRUCTION_TEXT_VIEW_NAME = "sticker_instruction_add";
    public static final String STICKER_INSTRUCTION_TEXT_VIEW_DONT_SHOW = "sticker_instruction_dont_show";

    public static final String BIG_ANIMATIONS = "big_animations";

    public static final String MENU_TITLE_STICKERS = "menu_title_stickers";
}
