/*
 * Shared constants: date and time patterns, screen fragment class names, string keys, language
 * codes, file extensions and deep-link words, plus a few mutable static values that any code can
 * read and write.
 */
package com.ralnodor.whatsapp.stickers.util;

/**
 * Global class with constants
 */
public class GlobalConst {

    /**
     * Day and month contain 2 digits
     */
    public static final String DATEFORMAT = "yyyy-MM-dd";
    /**
     * HH is the 24-hour field, so hours run from 00 to 23.
     */
    public static final String TIMEFORMAT = "HH:mm:ss";

    /**
     * DeepLinkHandler treats this deep-link segment as the home path, just like "cards".
     */
    public static final String APP = "app";

    /** Banner option suffixes in the remote banner options JSON: ad height and container height. */
    public static final String AD_HEIGHT = "ad_height";
    public static final String HEIGHT = "height";
    /**
     * Set when the user comes back to the home page with the back button; HomePresenter then keeps
     * the loaded page instead of reloading it, and clears the flag.
     */
    public static boolean IS_BACK_PRESSED = false;

    /**
     * Fully qualified fragment class names, kept as plain strings.
     */
    public static final String STICKERS_PACK_FRAGMENT = "com.ralnodor.whatsapp.stickers.screens.stickerspack.StickersPackFragment";

    public static final String SUBCATEGORIES_MENU_FRAGMENT = "com.ralnodor.whatsapp.stickers.screens.subcategories.SubcategoryListFragment";

    public static final String STICKERS_PACKS_FRAGMENT = "com.ralnodor.whatsapp.stickers.screens.stickers.StickersFragment";

    public static final String CATEGORIES_MENU_FRAGMENT = "com.ralnodor.whatsapp.stickers.screens.categories.CategoriesMenuFragment";

    public static final String AUTHOR_FRAGMENT = "com.ralnodor.whatsapp.stickers.screens.author.AuthorFragment";

    public static final String CATEGORIES_FRAGMENT = "com.ralnodor.whatsapp.stickers.screens.categorypostcardlist.CategoryPostcardListFragment";

    public static final String UPLOAD_FRAGMENT = "com.ralnodor.whatsapp.stickers.screens.uploadpostcard.UploadFragment";

    public static final String HOME_FRAGMENT = "com.ralnodor.whatsapp.stickers.screens.animations.AnimationsFragment";

    public static final String POSTCARD_DETAIL_FRAGMENT = "com.ralnodor.whatsapp.stickers.screens.detail.DetailFragment";

    /**
     * DeepLinkHandler passes this as the category name when it builds a Category from a link.
     */
    public static final String EMPTY_STRING = "";

    public static final String EMPTY_SPACE = " ";

    public static final String GOOGLE_PLAY_PACKAGE_NAME = "com.ralnodor.whatsapp.stickers";

    public static final String SCROLL_FIELD = "Scroll";
    public static final String HOME_FIELD = "home";
    public static final String CATEGORY_FIELD = "category";
    public static final String NEXT_PREV_FIELD = "nextPrev";
    public static final String FAVORITES = "favorites";
    public static final String POSTCARD_FIELD = "postcard";
    public static final String POSTCARD_IDS_FIELD = "postcardIds";
    public static final String SLIDER_FIELD = "slider";
    /**
     * DeepLinkHandler passes this to goToDetail when it opens a postcard from a deep link.
     */
    public static final String POSTCARD_DEEPLINK_FIELD = "postcard_deeplink";

    public static final String WEBP_FIELD = "webp";
    public static final String GIF_FIELD = "gif";
    public static final String JPG_FIELD = "jpg";
    public static final String AD_FIELD = "advertisement";
    public static final String IMAGE_GIF = "image/gif";
    public static final String IMAGE_JPG = "image/jpg";

    // TRANSLATIONS
    public static final String DE_LANG = "de";
    public static final String EN_LANG = "en";
    public static final String ES_LANG = "es";
    public static final String FR_LANG = "fr";
    public static final String ID_LANG = "id";
    /**
     * Both codes appear because Java's Locale has long reported Indonesian as "in" rather than the
     * ISO code "id".
     */
    public static final String IN_LANG = "in";
    public static final String IT_LANG = "it";
    public static final String PT_LANG = "pt";
    public static final String SP_LANG = "sp";
    public static final String RO_LANG = "ro";
    public static final String RUSSIAN_LANG = "ru";
    public static final String ZH_LANG = "zh";
    /**
     * Written in Android resource qualifier form, with "r" before the region.
     */
    public static final String ZH_TW_LANG = "zh-rTW";
    public static final String UA_LANG = "ua";
    public static final String UK_LANG = "uk";
    public static final String LANG_PREF = "lang_";
    /**
     * DeepLinkHandler prefixes paths with this and treats a path equal to it as empty.
     */
    public static final String PATH_DELIMETER = "/";
    // extensions parts
    public static final String JPG_EXT = ".jpg";
    public static final String WEBP_EXT = ".webp";
    public static final String PNG_EXT = ".png";
    public static final String WEBM_EXT = ".webm";
    public static final String GIF_EXT = ".gif";
    public static final String MP4_EXT = ".mp4";
    /**
     * Same value as JPG_EXT.
     */
    public static final String JPG = ".jpg";
    public static final String DOT = ".";
    /**
     * A template with a single string placeholder, for String.format.
     */
    public static final String STRING_FORMAT = "%s";
    public static final String UTF_8 = "utf-8";
    public static final String TEXT_PLAIN = "text/plain";
    // intent identifier
    public static final String IDENTIFIER_PACK = "IDENTIFIER";
    // positions
    public static final int FIRST_POSITION = 0;
    public static final int POSITION_OF_VISIBILITY = 1;
    public static final String GIF_FILE_DIRS = "gif_file_dirs";
    public static final int SPAN_COUNT = 5;
    public static final String NOT_FOUND_FILE = "not-found";

    /**
     * When a deep link's last segment equals this, DeepLinkHandler stops without navigating.
     */
    public static final String RESTART = "restart";
    /**
     * The HTTP "not found" status code.
     */
    public static final int PAGE_NOT_FOUND = 404;

    /**
     * Mutable, unlike the constants around it; any code can read or replace it.
     */
    public static String CURRENT_DIALOG = "";

    public static final int WHATS_APP_INTENT_REQUEST = 3001;

    public static final String FIRST = "first";

    public static final int FIRST_ITEM = 0;

    public static final String LAST = "last";

    /**
     * The static test product ID that Google Play Billing answers as a successful purchase.
     */
    public static final String DEBUG_PAYMENT_ID = "android.test.purchased";

    /**
     * Private so the class cannot be instantiated.
     */
    private GlobalConst() {
        // This is a utility class
    }
}
